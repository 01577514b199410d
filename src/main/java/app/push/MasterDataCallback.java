/*
 * Handles the reply to a master-data request, and each outcome ends in pushProcessor.fetchMaster
 * with the stored context and a null third argument. A success passes the response text. A failure
 * passes the saved response, or the default master data from DataHubConstant when nothing is
 * saved.
 */
package app.push;

import android.content.Context;

import ads.network.AdCallback;

import engine.app.MyFirebaseMessagingService;
import engine.app.server.v2.DataHubConstant;

public class MasterDataCallback implements AdCallback {
   public final MyFirebaseMessagingService service;
   public final Context context;

   public MasterDataCallback(final MyFirebaseMessagingService service, Context context) {
      this.service = service;
      this.context = context;
   }

   public void onFailure(String message, int type) {
      System.out.println("response master Failed  from firebase " + message + " :type " + type);
      // "NA" means no stored master data, so fall back to the bundled default
      if (!this.service.engineHandler.getSavedResponse().equalsIgnoreCase("NA")) {
         this.service.engineHandler.pushProcessor.fetchMaster(this.context, this.service.engineHandler.getSavedResponse(), null);
      } else {
         this.service.engineHandler.pushProcessor.fetchMaster(this.context, (new DataHubConstant(this.context)).getDefaultMasterData(), null);
      }

   }

   /**
    * The same response text is logged with its type, then handed on unchanged.
    */
   public void onSuccess(Object response, int type, boolean cached) {
      StringBuilder builder = new StringBuilder();
      builder.append("response master OK from firebase ");
      builder.append(response.toString());
      builder.append(" :");
      builder.append(type);
      System.out.println(builder.toString());
      this.service.engineHandler.pushProcessor.fetchMaster(this.context, response.toString(), null);
   }
}
