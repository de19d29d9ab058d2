/*
 * Holds one status row as filled in by the database getters, and only its text has a getter.
 */
package status.friendsstatus;

public class StatusItem {
	
	int id;
	String text;
	int categoryId;
	public String getText()
	{
		return text;
	}

	public void setId(int i)
	{
		id =i;
	}
	public void setText(String s)
	{
		text = s;
	}
	
	public void setCategoryId(int id)
	{
		categoryId = id;
	}

}
