package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every engine reply: {"data": "<coded content>"}.
 */
public class EncryptedPayload {
    @SerializedName("data")
    @Expose
    public String data;
}
