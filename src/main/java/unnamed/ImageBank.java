/*
 * Keeps one static Image array, shared by every ImageBank, and fills its slots on demand from
 * "/res/i<id>.png". It also stores an int table read from a stream. readHeader must run first
 * because it creates the array and sets imageCount, which loadImage and readTable rely on.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import program.Bits;

public class ImageBank {
    static int imageCount;
    public static Image[] images;
    static int[] sceneImageBits;

    // index 0 is never loaded
    public void loadImage(int resourceId) {
        // Slot 0 is never loaded, and filled slots are not read again. A failed read stores null,
        // so a later call tries again.
        if (images[resourceId] == null && resourceId != 0)
        {
            images[resourceId] = readImage(new StringBuffer("/res/i").append(resourceId).append(".png").toString());
        }
    }

    public void loadImageOf(SpriteSheet sheet) {
        loadImage(sheet.imageIndex);
    }

    public void unloadImage(int imageId) {
        images[imageId] = null;
    }

    public Image readImage(String filename) {
        try
        {
            return Image.createImage(filename);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public int getImageCount() {
        return imageCount;
    }

    public int[] getSceneImageBits() {
        return sceneImageBits;
    }

    public Image[] getImages() {
        return images;
    }

    public void readHeader(DataInputStream stream) throws IOException {
        images = new Image[imageCount = stream.readByte()];
    }

    public void readTable(DataInputStream stream, int subCount) throws IOException {
        // Reads one int per image per sub-entry. For example, 10 images with subCount 3 read 30
        // ints.
        sceneImageBits = Bits.readInts(stream, imageCount * subCount);
    }
}
