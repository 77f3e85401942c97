// Stand-in for ButterKnife 7's @Bind annotation, which three files still carry beside their ButterKnife 8 _ViewBinding classes; an annotation and nothing more.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
