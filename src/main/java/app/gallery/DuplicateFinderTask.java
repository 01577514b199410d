/*
 * Scans a directory tree on a background thread for photos taken within seconds of each other and
 * reports them as groups. doInBackground walks directories through the pendingDirs queue. For each
 * directory it builds ImageItems from the images that have an EXIF DateTime, sorts them with
 * DateComparator and splits them into runs by time gap, sending each run of two or more to the
 * listener. The fields imageCount, totalSize and progressCount accumulate across directories and
 * feed the progress and finish callbacks. The listener is always cast to DuplicatePhotoFragment,
 * so it must be one.
 */
package app.gallery;

import android.content.Context;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

import app.listeners.DuplicatePhotoFragment;

public class DuplicateFinderTask extends AsyncTask {
   public DuplicateListener listener = null;
   public int imageCount = 0;
   public long totalSize = 0;
   public int progressCount = 0;
   public ArrayList<String> pendingDirs = new ArrayList<>();

   public DuplicateFinderTask(DuplicateListener duplicateListener, Context context) {
      this.listener = duplicateListener;
   }

   @Override
   public Object doInBackground(Object[] objArr) {
      String[] strArr = (String[]) objArr;
      // With no path argument nothing is scanned, but the finish callback still runs with the
      // current counts.
      if (strArr.length > 0) {
         String str = strArr[0];
         this.totalSize = 0;
         this.imageCount = 0;
         this.pendingDirs.add(str);
         // remove(0) together with appends at the end makes a breadth-first walk: subdirectories
         // are visited after every directory already queued.
         while (this.pendingDirs.size() > 0) {
            String path = this.pendingDirs.remove(0);
            File pollFirst = new File(path);
            // Hidden directories and everything under them are skipped; hidden files are not
            // checked.
            if (pollFirst.isDirectory() && pollFirst.isHidden()) {
               continue;
            } else {
               DuplicateListener duplicateListener = this.listener;
               if (duplicateListener != null) {
                  Log.d("DuplicateImageActivity", "onDuplicateFindStart: " + pollFirst.getAbsolutePath() + " 0");
                  DuplicatePhotoFragment fragment = (DuplicatePhotoFragment) duplicateListener;
                  // Hides the empty-state view on the UI thread, once for each visited path.
                  if (fragment.activity != null) fragment.activity.runOnUiThread(() -> fragment.noDataLayout.setVisibility(View.GONE));
               }
               // Images are grouped per directory, so a run never spans two folders.
               ArrayList arrayList = new ArrayList();
               if (pollFirst.isDirectory()) {
                  File[] listFiles = pollFirst.listFiles();
                  if (listFiles != null) {
                     // Per-directory counter for the progress report sent on every fifth image.
                     int i = 0;
                     for (File file : listFiles) {
                        if (file.isDirectory()) {
                           this.pendingDirs.add(file.getAbsolutePath());
                        } else {
                           String name = file.getName();
                           String str3 = "";
                           if (name != null) {
                              // The extension is the text after the last dot, lowercased:
                              // IMG_1.JPG gives jpg, and a name with no dot gives an empty string,
                              // which matches no type.
                              int lastIndexOf = name.lastIndexOf(".");
                              str3 = lastIndexOf != -1 ? name.substring(lastIndexOf + 1).toLowerCase() : "";
                           }
                           if (str3 != null && (str3.equals("jpg") || str3.equals("gif") || str3.equals("png") || str3.equals("jpeg") || str3.equals("bmp") || str3.equals("wbmp") || str3.equals("ico") || str3.equals("jpe"))) {
                              String str4 = null;
                              try {
                                 // str4 stays null if the file has no DateTime tag or
                                 // ExifInterface throws.
                                 str4 = new ExifInterface(file.getAbsolutePath()).getAttribute("DateTime");
                              } catch (Exception e) {
                                 e.printStackTrace();
                              }
                              String[] strArr2 = {"yyyy:MM:dd HH:mm:ss", "yyyy:MM:dd HH:mm::ss"};
                              int i2 = 0;
                              // Try each EXIF pattern until one parses, then reformat as dd-MM-yyyy
                              while (i2 < 2) {
                                 String str5 = strArr2[i2];
                                 try {
                                    // A null str4 makes parse throw, so both patterns fail and the
                                    // image is dropped below; if both fail on non-null text, str4
                                    // keeps the raw EXIF value.
                                    Date parse = new SimpleDateFormat(str5).parse(str4);
                                    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    Calendar instance = Calendar.getInstance();
                                    instance.setTimeInMillis(parse.getTime());
                                    str4 = dateFormat.format(instance.getTime());
                                 } catch (Exception e2) {
                                    e2.printStackTrace();
                                    i2++;
                                    continue;
                                 }
                                 break;
                              }
                              String str6 = null;
                              try {
                                 // Read again to keep the raw EXIF text, which ImageItem parses
                                 // into its timestamp, because str4 may now hold the reformatted
                                 // day.
                                 str6 = new ExifInterface(file.getAbsolutePath()).getAttribute("DateTime");
                              } catch (Exception e3) {
                                 e3.printStackTrace();
                              }
                              long length = file.length();
                              // Counted even when the image has no date and is not grouped.
                              this.imageCount++;
                              i++;
                              // Every fifth image in a directory adds one to progressCount and
                              // reports that file with the running totals.
                              if (i == 5) {
                                 this.progressCount++;
                                 DuplicateListener duplicateListener2 = this.listener;
                                 if (duplicateListener2 != null) {
                                    ((DuplicatePhotoFragment) duplicateListener2).onDuplicateFindExecute(file.getAbsolutePath(), file.length());
                                    DuplicateListener duplicateListener3 = this.listener;
                                    ((DuplicatePhotoFragment) duplicateListener3).onDuplicateFindProgressUpdate(this.progressCount, this.imageCount);
                                 }
                                 i = 0;
                              }
                              // Only images with a DateTime value are grouped.
                              if (str4 != null) {
                                 arrayList.add(new ImageItem(file.getAbsolutePath(), str6, str4, length));
                              }
                           }
                        }
                     }
                  }
               }
               Object[] array = arrayList.toArray();
               // Ascending by timestamp; items whose timestamp could not be parsed keep 0 and sort
               // first.
               Arrays.sort(array, new DateComparator());
               // A single image cannot form a group.
               if (array.length > 1) {
                  ArrayList<ImageItem> arrayList2 = new ArrayList<>();
                  // imageItem is the previous dated image and arrayList2 is the run being built.
                  ImageItem imageItem = (ImageItem) array[0];
                  arrayList2.add(imageItem);
                  int i3 = 0;
                  for (int i4 = 1; i4 < array.length; i4++) {
                     ImageItem imageItem2 = (ImageItem) array[i4];
                     DuplicateListener duplicateListener4 = this.listener;
                     if (duplicateListener4 != null) {
                        ((DuplicatePhotoFragment) duplicateListener4).onDuplicateFindExecute(imageItem2.path, imageItem2.size);
                     }
                     i3++;
                     // After every 18 compared images, progressCount grows by 18, progress is
                     // reported and the thread pauses for 1 ms.
                     if (i3 == 18) {
                        this.progressCount += 18;
                        DuplicateListener duplicateListener5 = this.listener;
                        ((DuplicatePhotoFragment) duplicateListener5).onDuplicateFindProgressUpdate(this.progressCount, this.imageCount);
                        try {
                           Thread.sleep(1);
                        } catch (InterruptedException e4) {
                           e4.printStackTrace();
                        }
                        i3 = 0;
                     }
                     // Items with timestamp 0 are still reported above, but they neither join a
                     // run nor become the previous image.
                     if (imageItem2.timestamp.longValue() != 0) {
                        // Images taken within about five seconds of the previous one form a group
                        if (imageItem2.timestamp.longValue() - imageItem.timestamp.longValue() < 5100) {
                           arrayList2.add(imageItem2);
                           // Adding the previous image on each join, and the last image when the
                           // run closes, sums the size of every image in a reported run.
                           this.totalSize += imageItem.size;
                        } else {
                           // A run is sent only when it holds two or more images; the current
                           // image starts the next run.
                           if (this.listener != null && arrayList2.size() > 1) {
                              DuplicateGroup duplicateGroup = new DuplicateGroup(imageItem.dateText, arrayList2);
                              this.totalSize += imageItem.size;
                              ((DuplicatePhotoFragment) this.listener).onDuplicateSectionFind(duplicateGroup);
                           }
                           arrayList2 = new ArrayList<>();
                           arrayList2.add(imageItem2);
                        }
                        imageItem = imageItem2;
                     }
                  }
                  // Sends the run still open when the loop ends.
                  if (this.listener != null && arrayList2.size() > 1) {
                     DuplicateGroup duplicateGroup2 = new DuplicateGroup(((ImageItem) arrayList2.get(0)).dateText, arrayList2);
                     this.totalSize += imageItem.size;
                     ((DuplicatePhotoFragment) this.listener).onDuplicateSectionFind(duplicateGroup2);
                  }
               }
            }
         }
      }
      DuplicateListener duplicateListener6 = this.listener;
      if (duplicateListener6 != null) {
         int i5 = this.imageCount;
         long j = this.totalSize;
         DuplicatePhotoFragment duplicatePhotoFragment = (DuplicatePhotoFragment) duplicateListener6;
         Log.d("DuplicateImageActivity", "onDuplicateFindFinished: " + i5 + " " + FileSizeFormatter.formatSize(j));
         // The finish callback is posted only while the fragment still has its activity and is
         // added.
         if (duplicatePhotoFragment.activity != null && duplicatePhotoFragment.isAdded()) {
            duplicatePhotoFragment.activity.runOnUiThread(() -> duplicatePhotoFragment.onDuplicateFindFinished(i5, j));
         }
      }
      return 0L;
   }

   public static class DuplicateGroup {
      public String name;
      public ArrayList<ImageItem> items;

      public DuplicateGroup(String str, ArrayList<ImageItem> arrayList) {
         this.name = str;
         this.items = arrayList;
      }
   }

   /**
    * One image with its size, its dd-MM-yyyy day text and its capture time in milliseconds.
    */
   public static class ImageItem implements Comparable {
      public long size = 0;
      public Long timestamp = 0L;
      public String dateText;
      public boolean selected;
      public String path;
      public boolean flagged;

      public ImageItem(String str, String str2, String str3, long j) {
         this.dateText = str3;
         this.path = str;
         this.size = j;
         try {
            // Parses the raw EXIF text with the single-colon pattern only; on null or unmatched
            // text the timestamp stays 0.
            this.timestamp = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(str2).getTime();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      @Override
      public int compareTo(Object obj) {
         // Natural order puts unflagged items before flagged ones; the scan sorts with
         // DateComparator instead.
         return (this.flagged ? 1 : 0) - (((ImageItem) obj).flagged ? 1 : 0);
      }
   }

   public class DateComparator implements Comparator<Object> {
      @Override
      public int compare(Object obj, Object obj2) {
         // Compares the boxed timestamps, giving ascending capture time.
         return ((ImageItem) obj).timestamp.compareTo(((ImageItem) obj2).timestamp);
      }
   }

   /** What the scan reports, each call on the scanning thread. */
   public interface DuplicateListener {
      /**
       * The second argument is the file's size in bytes, taken from file.length() or
       * ImageItem.size.
       */
      void onDuplicateFindExecute(String path, long finishedAt);

      /**
       * Receives progressCount first and imageCount second.
       */
      void onDuplicateFindProgressUpdate(int percent, int progress);

      /**
       * Each section holds two or more images and is named with the dd-MM-yyyy text of one of its
       * members.
       */
      void onDuplicateSectionFind(DuplicateGroup section);
   }
}
