/*
 * Holds one image's id, its url and an image id that can be derived from the url's last path
 * segment.
 */
package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

public class GalleryEntity implements Serializable {

    /**
     * id
     */
    public String id;
    /**
     * imageUrl
     */
    public String url;
    /**
     * imageId
     */
    public String imgId;

    /**
     * get the image id from the url
     *
     * @param strUrl
     * @return
     */
    public String getImageUrlId(String strUrl) {
        // Splitting "a/b/c.png" on "/" gives c.png; a null or empty url, or one with only slashes
        // (whose split array is empty), leaves the result empty, and imgId is overwritten with
        // that result in every case.
        String[] strArray = {};
        String strId = "";
        if (null != strUrl && strUrl.length() > 0) {
            strArray = strUrl.split("/");
            if (strArray.length > 0) {
                strId = strArray[strArray.length - 1];
            }
        }

        imgId = strId;
        return strId;
    }

}
