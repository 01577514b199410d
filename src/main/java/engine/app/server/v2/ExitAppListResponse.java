package engine.app.server.v2;

import com.google.gson.annotations.SerializedName;

/** One app of the engine's exit-page list: where tapping it leads. */
public class ExitAppListResponse {
    @SerializedName("link")
    public String link;
}
