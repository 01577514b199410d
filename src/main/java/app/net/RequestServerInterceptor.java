/*
 * Last network step of an interceptor chain: it writes the request over the chain's HttpStream,
 * then reads and returns the response. Headers are sent first. A permitted body follows, unless an
 * "Expect: 100-continue" request gets an early reply instead. The response body is attached, or
 * left empty for a websocket 101 upgrade. A "Connection: close" on either side calls f() on the
 * stream allocation, and a 204 or 205 with a positive content length raises ProtocolException.
 */
package app.net;

import app.body.ByteArrayBody;
import app.common.HttpUtil;
import app.http.HttpMethodRules;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Objects;
import java.util.logging.Logger;

import okhttp3.internal.connection.c_2;
import okhttp3.internal.connection.e_2;
import okhttp3.j_2;
import okhttp3.m_2;
import okhttp3.n_2;

import okio.d_2;
import okio.g_2;
import okio.l_2;
import okio.p_2;
import okio.s_2;

public final class RequestServerInterceptor implements j_2 {
   /**
    * When true, a 101 reply gets the shared empty body instead of a body opened on the stream.
    */
   public final boolean forWebSocket;

   public RequestServerInterceptor(boolean forWebSocket) {
      this.forWebSocket = forWebSocket;
   }

   @Override
   public n_2 a(j_2.a_2 chain) throws IOException {
      InterceptorChain realChain = (InterceptorChain)chain;
      HttpStream httpStream = realChain.httpStream;
      e_2 streamAllocation = realChain.streamAllocation;
      c_2 connection = realChain.connection;
      m_2 request = realChain.request;
      // Taken before the headers are written, and stored on each built response as its send time
      // (k), next to the receive time (l).
      long sentRequestMillis = System.currentTimeMillis();
      Objects.requireNonNull(realChain.eventListener);
      httpStream.sendHeaders(request);
      Objects.requireNonNull(realChain.eventListener);
      boolean requestBodyIsPermitted = HttpMethodRules.permitsRequestBody(request.b);
      n_2.a_2 responseBuilder = null;
      // A body is written only when the method allows one and the request actually carries one in
      // d.
      if (requestBodyIsPermitted && request.d != null) {
         if ("100-continue".equalsIgnoreCase(request.c.a("Expect"))) {
            httpStream.flush();
            Objects.requireNonNull(realChain.eventListener);
            // readResponse(true) returns null when the server wants the body; any other result
            // means a reply arrived early.
            responseBuilder = httpStream.readResponse(true);
         }

         if (responseBuilder == null) {
            Objects.requireNonNull(realChain.eventListener);
            // The length comes from ByteArrayBody.byteCount, so this path needs the body to be a
            // ByteArrayBody.
            long contentLength = ((ByteArrayBody)request.d).byteCount;
            ByteCountingSink byteCountingSink = new ByteCountingSink(httpStream.bodySink(request, contentLength));
            Logger logger = l_2.a;
            p_2 bufferedRequestBody = new p_2(byteCountingSink);
            ByteArrayBody requestBody = (ByteArrayBody)request.d;
            // Writes byteCount bytes of content starting at offset; close pushes the buffered
            // bytes through the counting sink.
            bufferedRequestBody.b(requestBody.content, requestBody.offset, requestBody.byteCount);
            bufferedRequestBody.close();
            Objects.requireNonNull(realChain.eventListener);
         } else if (!connection.h()) {
            streamAllocation.f();
         }
      }

      // Runs on every path, including when the body was never sent.
      httpStream.completeRequest();
      if (responseBuilder == null) {
         Objects.requireNonNull(realChain.eventListener);
         responseBuilder = httpStream.readResponse(false);
      }

      responseBuilder.a = request;
      responseBuilder.e = streamAllocation.b().f;
      responseBuilder.k = sentRequestMillis;
      responseBuilder.l = System.currentTimeMillis();
      n_2 response = responseBuilder.a();
      int code = response.e;
      // An interim "100 Continue" is followed by the real response
      if (code == 100) {
         // One further response is read to replace the interim one, with the same request and
         // timestamps attached.
         responseBuilder = httpStream.readResponse(false);
         responseBuilder.a = request;
         responseBuilder.e = streamAllocation.b().f;
         responseBuilder.k = sentRequestMillis;
         responseBuilder.l = System.currentTimeMillis();
         response = responseBuilder.a();
         code = response.e;
      }

      Objects.requireNonNull(realChain.eventListener);
      if (this.forWebSocket && code == 101) {
         // For a websocket upgrade, no bytes are read from the stream as body.
         responseBuilder = new n_2.a_2(response);
         responseBuilder.g = HttpUtil.EMPTY_BODY;
         response = responseBuilder.a();
      } else {
         responseBuilder = new n_2.a_2(response);
         responseBuilder.g = httpStream.openBody(response);
         response = responseBuilder.a();
      }

      // response.c is the request, so this checks the request's Connection header as well as the
      // response's header h.
      if ("close".equalsIgnoreCase(response.c.c.a("Connection")) || "close".equalsIgnoreCase(response.h.a("Connection"))) {
         streamAllocation.f();
      }

      // Example: a 204 whose body length is 5 throws "HTTP 204 had non-zero Content-Length: 5"; a
      // length of 0 or below passes.
      if ((code == 204 || code == 205) && response.i_4.b() > 0L) {
         StringBuilder message = new StringBuilder();
         message.append("HTTP ");
         message.append(code);
         message.append(" had non-zero Content-Length: ");
         message.append(response.i_4.b());
         throw new ProtocolException(message.toString());
      } else {
         return response;
      }
   }

   /**
    * Forwarding sink that adds to bytesWritten every byte count passed through L.
    */
   public static final class ByteCountingSink extends g_2 {
      public long bytesWritten;

      public ByteCountingSink(s_2 sink) {
         super(sink);
      }

      @Override
      public void L(d_2 source, long byteCount) throws IOException {
         // The count is added only after the delegate write returns, so a write that throws is not
         // counted.
         super.L(source, byteCount);
         this.bytesWritten += byteCount;
      }
   }
}
