// Stand-in for the parser runtime, which is not available here: names the keyword or text that a
// generic token stands for.
package foundation.rpg.parser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.METHOD})
public @interface Named {

    String value();
}
