/*
 * Plain holder for one feed entry: a display name, an image address and a link. AppFetcher sets
 * each field from the JSON key of the same name, and the grid adapter reads them.
 */
package status.friendsstatus.RetriveAddData;

public class AppInfo {
    private String appName;
    private String imageUrl;
    private String appLink;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}
