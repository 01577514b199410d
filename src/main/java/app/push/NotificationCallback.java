/*
 * Handles a notification reply. The JSON is parsed into an EncryptedPayload, its data field is
 * decrypted, and the decrypted text is parsed as NotificationData by an inner listener. Only a
 * status of "0" with a non-null type is acted on. "master_update" starts a master-data request
 * answered by MasterDataCallback, while type1 to type5 each pick one NotificationHandler that
 * receives the application context and the notification. Exceptions from decryption or from the
 * listener are printed and go no further.
 */
package app.push;

import android.content.Context;

import com.google.gson.Gson;

import engine.app.MyFirebaseMessagingService;

import java.util.Objects;

import ads.network.AdApiClient;
import ads.network.AdCallback;
import request.RequestParams;

import app.ads.config.PushDataProcessor;

import app.handlers.TypedNotificationHandler;

import app.model.NotificationData;

import app.notification.NotificationHandler;
import app.notification.Type1Handler;
import app.notification.Type2Handler;
import app.notification.Type3Handler;

import model.EncryptedPayload;

import crypto.PayloadDecryptor;

import app.services.BillingClientBuilder;

public class NotificationCallback implements AdCallback {
   public final MyFirebaseMessagingService service;

   public NotificationCallback(final MyFirebaseMessagingService service) {
      this.service = service;
   }

   public void onFailure(String message, int type) {
      StringBuilder builder = new StringBuilder();
      builder.append("response on notification ERROR ");
      builder.append(message);
      System.out.println(builder.toString());
   }

   public void onSuccess(Object response, int type, boolean cached) {
      Gson gson = new Gson();
      PayloadDecryptor decryptor = new PayloadDecryptor();
      String json = response.toString();
      // Defined first, but called only after decryption succeeds.
      PushDataProcessor.Listener listener = new PushDataProcessor.Listener() {
         public void onData(String data) {
            MyFirebaseMessagingService messagingService = NotificationCallback.this.service;
            Objects.requireNonNull(messagingService);
            NotificationData notification = (NotificationData)(new Gson()).fromJson(data, NotificationData.class);
            // equalsIgnoreCase is called on status, so a null status throws; the catch around the
            // call absorbs it.
            if (notification.status.equalsIgnoreCase("0") && notification.type != null) {
               if (notification.type.equalsIgnoreCase("master_update")) {
                  RequestParams params = new RequestParams();
                  // The service is passed both as the callback's service and as its Context.
                  AdApiClient client = new AdApiClient(messagingService, new MasterDataCallback(messagingService, messagingService), 1);
                  // Without a network connection no master-data request is made here.
                  if (client.isNetworkConnected()) {
                     client.requester.request(client.adsResponseUrl, params, client.adType);
                  }
               } else {
                  Context context = messagingService.getApplicationContext();
                  NotificationHandler handler = null;
                  // Type names match ignoring case; an unknown type leaves handler null, so
                  // nothing is shown.
                  if (notification.type.equalsIgnoreCase("type1")) {
                     handler = new Type1Handler();
                  } else if (notification.type.equalsIgnoreCase("type2")) {
                     handler = new Type2Handler();
                  } else if (notification.type.equalsIgnoreCase("type3")) {
                     handler = new Type3Handler();
                  } else if (notification.type.equalsIgnoreCase("type4")) {
                     handler = new TypedNotificationHandler(3);
                  } else if (notification.type.equalsIgnoreCase("type5")) {
                     handler = new BillingClientBuilder(9);
                  }

                  if (handler != null) handler.handle(context, notification);
               }
            }

         }
      };
      if (json != null) {
         EncryptedPayload payload = (EncryptedPayload)gson.fromJson(json, EncryptedPayload.class);
         StringBuilder builder = new StringBuilder();
         builder.append("parsing Notification data encrypt ");
         builder.append(payload.data);
         System.out.println(builder.toString());

         try {
            // new String(byte[]) decodes the decrypted bytes with the platform default charset.
            String decrypted = new String(decryptor.decrypt(payload.data));
            builder = new StringBuilder();
            builder.append("parsing Notification data decrypt value ");
            builder.append(decrypted);
            System.out.println(builder.toString());
            listener.onData(decrypted);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

   }
}
