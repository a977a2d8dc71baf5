/*
 * Stand-in for Meiqia's ImageFolderModel (com.meiqia.meiqiasdk.model, meiqia-sdk), which no
 * registry serves: one gallery folder, its name, cover image and image paths in the order added.
 */
package com.meiqia.meiqiasdk.model;

import java.util.ArrayList;

public class ImageFolderModel {

    public String name;
    public String coverPath;
    private final ArrayList<String> images = new ArrayList<>();

    /**
     * A folder with no name or cover yet (the all-images entry); this stand-in offers no camera
     * entry, so takePhotoEnabled changes nothing.
     */
    public ImageFolderModel(boolean takePhotoEnabled) {
    }

    public ImageFolderModel(String name, String coverPath) {
        this.name = name;
        this.coverPath = coverPath;
    }

    public void addLastImage(String imagePath) {
        images.add(imagePath);
    }

    public ArrayList<String> getImages() {
        return images;
    }
}
