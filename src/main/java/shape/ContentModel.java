/*
 * Lets each shape model build its v2.b_2 from a drawable and a layer.
 */
package shape;

import com.airbnb.lottie.LottieDrawable;

public interface ContentModel {
   v2.b_2 toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a_2 layer);
}
