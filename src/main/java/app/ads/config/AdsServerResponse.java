/*
 * Top-level Gson model of the ads server reply: a list of AdConfig entries, a game-service object,
 * a CpInfo object and two extra lists, plus status, message and update key strings.
 */
package app.ads.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdsServerResponse {
    /**
     * Lists and nested objects start empty rather than null, so a reply missing these keys still
     * leaves usable empty values.
     */
    @SerializedName("adsresponse")
    @Expose
    public List<AdConfig> adsResponse = new ArrayList<>();

    @SerializedName("gameservice")
    @Expose
    public GameServiceConfig gameServiceConfig = new GameServiceConfig();

    @SerializedName("cp")
    @Expose
    public CpInfo cp = new CpInfo();

    @SerializedName("game_providers")
    @Expose
    public List<Object> game_providerList = new ArrayList<>();

    @SerializedName("more_feature")
    @Expose
    public List<Object> more_featureList = new ArrayList<>();
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("update_key")
    @Expose
    public String update_key;
}
