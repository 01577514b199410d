/*
 * Options class that passes itself as the type argument of a_2 and adds no members.
 */
package app.request;

public class RequestOptions extends com.bumptech.glide.request.a_2<RequestOptions> {}
