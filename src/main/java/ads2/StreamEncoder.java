/*
 * Bundles several unrelated roles into one class, with the constructor setting type and type
 * deciding what data holds. Type 1 keeps a nested map read by getFloat, type 6 a string printed by
 * toString, type 4 a Glide ArrayPool that encode uses to copy a stream into a file, and type 3 a
 * Lottie animatable value. getInstance shares one type 0 instance whose data is null. The notify
 * methods report Facebook ads as failed with the message "Not used".
 */
package ads2;

import android.util.Log;

import listeners.AdLoadCallback;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class StreamEncoder implements Encoder<Object> {
    // Selects which of this class's roles the instance plays; decides what data holds.
    public final int type;
    /**
     * Its runtime class depends on type; getFloat needs type 1 and encode needs type 4, or their
     * casts throw.
     */
    public Object data;
    public static StreamEncoder instance;

    public StreamEncoder(int type) {
        this.type = type;
        if (type != 1) {
            return;
        }
        HashMap hashMap = new HashMap();
        this.data = hashMap;
    }

      /**
       * Reads data[obj][str] as a float array and returns the element at index. It returns NaN
       * when the outer key, inner map, inner key or array is missing, or when the index is past
       * the end: an array of length 2 with index 2 gives NaN.
       */
      public float getFloat(Object obj, String str, int index) {
        if (!((HashMap) this.data).containsKey(obj)) {
            return Float.NaN;
        }
        HashMap hashMap = (HashMap) ((HashMap) this.data).get(obj);
        return (hashMap == null || !hashMap.containsKey(str)) ? Float.NaN : ((float[]) hashMap.get(str)) == null ? Float.NaN : ((float[]) hashMap.get(str)).length > index ? ((float[]) hashMap.get(str))[index] : Float.NaN;
    }

    public StreamEncoder(String str) {
        this.type = 6;
        this.data = str;
    }

    public StreamEncoder(ArrayPool pool) {
        this.type = 4;
        this.data = pool;
    }
    public StreamEncoder(com.airbnb.lottie.model.animatable.AnimatableFloatValue value) {
        this.type = 3;
        this.data = value;
    }

 public static StreamEncoder getInstance() {
        if (instance == null) {
            synchronized (StreamEncoder.class) {
                if (instance == null) {
                    instance = new StreamEncoder(0);
                }
            }
        }
        return instance;
    }


        public void notifyFacebookNativeError(AdLoadCallback adLoadCallback) {
 adLoadCallback.onAdFailed(AdsEnum.ADS_FACEBOOK, "Not used");
        }

        public void notifyFacebookFullAdError(AppFullAdsListener appFullAdsListener) {
 appFullAdsListener.onAdError(AdsEnum.FULL_ADS_FACEBOOK, "Not used");
        }

        public void notifyFacebookBannerError(AdLoadCallback adLoadCallback) {
 adLoadCallback.onAdFailed(AdsEnum.ADS_FACEBOOK, "Not used");
        }

        @Override
        public String toString() {
            switch (this.type) {
                case 6:
                    // Type 6 wraps its string in angle brackets, so "abc" becomes "<abc>"; every
                    // other type uses Object's default.
                    return "<" + ((String)this.data) + ">";
                default:
                    return super.toString();
            }
        }

        @Override
        public boolean encode(Object object, File file, Options options) {
            InputStream inputStream = (InputStream)object;
            // Borrows a buffer of at least 64 KiB from the pool; the finally block returns it on
            // every path.
            byte[] bArray = ((ArrayPool)this.data).get(65536, byte[].class);
            boolean result = false;
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                int n;
                while ((n = inputStream.read(bArray)) != -1) {
                    outputStream.write(bArray, 0, n);
                }
                outputStream.close();
                result = true;
            }
            catch (IOException iOException) {
                // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for
                // this tag, and the result stays false.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", iOException);
                }
            }
            finally {
                // Closes the stream on the failure path too; errors from this close are ignored
                // and do not change the result.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException iOException) {}
                }
                ((ArrayPool)this.data).put(bArray);
            }
            return result;
        }
}
