/*
 * Bundles the inputs of a profile-picture upload (request body, file type, source Uri and
 * language) with plain getters and setters. Every field is null until its setter runs, and no
 * value is checked.
 */
package sa.ixsabex.lmd.data.UploadProfilePic.model;

import android.net.Uri;

import okhttp3.RequestBody;

public class UploadProfilePicRequestModel {
    String Language;
    String fileType;
    RequestBody multipartBody;
    Uri uri;

    public RequestBody getMultipartBody() {
        return multipartBody;
    }

    public String getLanguage() {
        return Language;
    }

    public String getFileType() {
        return fileType;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setMultipartBody(RequestBody multipartBody) {
        this.multipartBody = multipartBody;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
