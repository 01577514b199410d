/*
 * Holds a solid fill's name, enabled flag, fill rule, color, opacity and hidden flag, builds a
 * v2.f_2 in toContent, and prints only fillEnabled in toString.
 */
package shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFill implements ContentModel {
   public final String name;
   public final boolean fillEnabled;
   /**
    * Path.FillType picks the winding or even-odd rule for which points count as inside.
    */
   public final Path.FillType fillType;
   public final z2.a_2 color;
   public final z2.d_2 opacity;
   public final boolean hidden;

   public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, z2.a_2 color, z2.d_2 opacity, boolean hidden) {
      this.name = name;
      this.fillEnabled = fillEnabled;
      this.fillType = fillType;
      this.color = color;
      this.opacity = opacity;
      this.hidden = hidden;
   }

   @Override
   public v2.b_2 toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a_2 layer) {
      return new v2.f_2(drawable, layer, this);
   }

   @Override
   public String toString() {
      return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
   }
}
