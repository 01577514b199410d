/*
 * Groups child content models under a name and builds a v2.c_2 for the group in toContent.
 */
package shape;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ContentModel {
   public final String name;
   public final List<ContentModel> items;
   public final boolean hidden;

   public ShapeGroup(String name, List<ContentModel> items, boolean hidden) {
      this.name = name;
      // The list is kept as given, not copied, so later edits by the caller show through.
      this.items = items;
      this.hidden = hidden;
   }

   @Override
   public v2.b_2 toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a_2 layer) {
      return new v2.c_2(drawable, layer, this);
   }

   @Override
   public String toString() {
      // Arrays.toString prints each child through that child's own toString.
      return "ShapeGroup{name='" + this.name + '\'' + " Shapes: " + Arrays.toString(this.items.toArray()) + '}';
   }
}
