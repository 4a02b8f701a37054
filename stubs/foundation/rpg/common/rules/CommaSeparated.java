// Stand-in for the parser runtime, which is not available here: the rules of a comma-separated
// list that may be empty.
package foundation.rpg.common.rules;

import java.util.ArrayList;
import java.util.List;

public class CommaSeparated {

    public static class Rules {

        /** list ::= (empty) */
        public static <T> List<T> is() {
            return new ArrayList<>();
        }

        /** list ::= non-empty list */
        public static <T> List<T> is(List<T> list) {
            return list;
        }
    }
}
