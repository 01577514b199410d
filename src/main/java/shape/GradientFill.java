/*
 * Holds a gradient fill's type, fill rule, start and end points, colors, opacity, name and hidden
 * flag in final fields, and builds a v2.g_2 from itself in toContent.
 */
package shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public class GradientFill implements ContentModel {
   public final boolean hidden;
   public final GradientType gradientType;
   /**
    * Android's Path.FillType, the winding or even-odd rule that decides which points lie inside
    * the path.
    */
   public final Path.FillType fillType;
   public final z2.c_2 startPoint;
   public final z2.d_2 endPoint;
   public final z2.a_2 colors;
   public final z2.a_2 opacity;
   public final String name;

   public GradientFill(String name, GradientType gradientType, Path.FillType fillType, z2.c_2 startPoint, z2.d_2 endPoint, z2.a_2 colors, z2.a_2 opacity, z2.b_2 extraFirst, z2.b_2 extraSecond, boolean hidden) {
      this.gradientType = gradientType;
      this.fillType = fillType;
      this.startPoint = startPoint;
      this.endPoint = endPoint;
      this.colors = colors;
      this.opacity = opacity;
      this.name = name;
      this.hidden = hidden;
   }

   @Override
   public v2.b_2 toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a_2 layer) {
      return new v2.g_2(drawable, layer, this);
   }
}
