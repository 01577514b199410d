/*
 * Handles the reply to a GCM request. A failure logs the message and sets the service's GCM-done
 * flag to false. A success passes the response text, with the application context, to the push
 * processor's fetchGcm.
 */
package app.push;

import ads.network.AdCallback;

import engine.app.MyFirebaseMessagingService;

public class GcmResponseCallback implements AdCallback {
   public final MyFirebaseMessagingService service;

   public GcmResponseCallback(final MyFirebaseMessagingService service) {
      this.service = service;
   }

   public void onFailure(String message, int type) {
      StringBuilder builder = new StringBuilder();
      builder.append("response GCM Failed receiver ");
      builder.append(message);
      System.out.println(builder.toString());
      this.service.gcmPrefs.setGcmDone(false);
   }

   public void onSuccess(Object response, int type, boolean cached) {
      MyFirebaseMessagingService messagingService = this.service;
      messagingService.engineHandler.pushProcessor.fetchGcm(messagingService.getApplicationContext(), response.toString());
   }
}
