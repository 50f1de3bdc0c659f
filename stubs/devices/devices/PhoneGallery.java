package devices;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;

/**
 * Stand-in for the phone's photo gallery: the media store's provider (content://media), which Robolectric lacks.
 * Pictures put in the device's Pictures folder are listed to a picker (PictureSelector) as MediaStore.Files rows,
 * newest first, and opened through the provider. {@link #install()} registers it for the running test;
 * {@link #takePhoto(String)} writes a real JPEG there, as the camera would.
 */
public class PhoneGallery extends ContentProvider {
    private static final int IMAGE = 1;

    public static void install() {
        Robolectric.setupContentProvider(PhoneGallery.class, "media");
    }

    /** A new JPEG picture (random content, so every file differs) in the Pictures folder. */
    public static File takePhoto(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name + ".jpg");
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Random r = new Random();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, r.nextInt(0x1000000));
            }
        }
        try {
            ImageIO.write(img, "jpg", f);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return f;
    }

    /** The pictures in taking order: a picture's _id is its place in this list, from 1. */
    private static List<File> photos() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<File> l = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
        l.removeIf(f -> !f.getName().endsWith(".jpg"));
        l.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()) != 0
                ? Long.compare(a.lastModified(), b.lastModified()) : a.getName().compareTo(b.getName()));
        return l;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Rows of the pictures, newest first, with the columns asked for; only pictures are kept, so other media types get none. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor c = new MatrixCursor(projection);
        if (args != null && args.length > 0 && !String.valueOf(IMAGE).equals(args[0])) {
            return c;
        }
        List<File> photos = photos();
        for (int i = photos.size() - 1; i >= 0; i--) {
            File f = photos.get(i);
            Object[] row = new Object[projection.length];
            for (int k = 0; k < projection.length; k++) {
                row[k] = column(projection[k], i + 1, f);
            }
            c.addRow(row);
        }
        return c;
    }

    private static Object column(String name, int id, File f) {
        switch (name) {
            case "_id":
                return id;
            case "_data":
                return f.getAbsolutePath();
            case "mime_type":
                return "image/jpeg";
            case "width":
            case "height":
                try {
                    BufferedImage img = ImageIO.read(f);
                    return name.equals("width") ? img.getWidth() : img.getHeight();
                } catch (IOException e) {
                    return 0;
                }
            case "_size":
                return f.length();
            case "bucket_display_name":
                return Environment.DIRECTORY_PICTURES;
            case "_display_name":
                return f.getName();
            case "bucket_id":
                return 1;
            case "date_added":
                return f.lastModified() / 1000;
            default:
                return 0;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> photos = photos();
        int id = Integer.parseInt(uri.getLastPathSegment());
        if (id < 1 || id > photos.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(photos.get(id - 1), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
