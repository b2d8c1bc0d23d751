/*
 * Holds the profile picture URL returned by the lookup; the field is null until set.
 */
package sa.ixsabex.lmd.data.DownLoadProfilePic.model;

public class DownLoadProfilePicModel {

    String profilePictureUrl;

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

}
