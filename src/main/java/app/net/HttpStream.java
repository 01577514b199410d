/*
 * Describes one HTTP exchange on a stream: request headers are sent first, an optional body goes
 * through bodySink, then the request is completed and the response headers and body are read.
 */
package app.net;

import app.body.ResponseContent;

import java.io.IOException;

import okhttp3.m_2;
import okhttp3.n_2;

import okio.s_2;

public interface HttpStream {
   void completeRequest() throws IOException;

   void sendHeaders(m_2 request) throws IOException;

   ResponseContent openBody(n_2 response) throws IOException;

   n_2.a_2 readResponse(boolean expectContinue) throws IOException;

   void flush() throws IOException;

   s_2 bodySink(m_2 request, long contentLength);
}
