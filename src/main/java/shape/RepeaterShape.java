/*
 * Holds a repeater's name and its z2.h_2 amount, and builds a p_2 from itself with the drawable
 * and layer in toContent.
 */
package shape;

import com.airbnb.lottie.LottieDrawable;

import v2.p_2;

public class RepeaterShape implements ContentModel {
   public final String name;
   public final z2.h_2<Float, Float> amount;

   public RepeaterShape(String name, z2.h_2<Float, Float> amount) {
      this.name = name;
      this.amount = amount;
   }

   @Override
   public v2.b_2 toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a_2 layer) {
      return new p_2(drawable, layer, this);
   }
}
