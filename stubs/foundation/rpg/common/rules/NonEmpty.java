// Stand-in for the parser runtime, which is not available here: the rules of a non-empty,
// comma-separated list.
package foundation.rpg.common.rules;

import foundation.rpg.common.symbols.Comma;

import java.util.ArrayList;
import java.util.List;

public class NonEmpty {

    public static class Rules {

        /** list ::= element */
        public static <T> List<T> is(T element) {
            List<T> list = new ArrayList<>();
            list.add(element);
            return list;
        }

        /** list ::= list , element */
        public static <T> List<T> is(List<T> list, Comma comma, T element) {
            list.add(element);
            return list;
        }
    }
}
