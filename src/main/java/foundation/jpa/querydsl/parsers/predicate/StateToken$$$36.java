/*
 * Parser state wrapping one Token. When an LPar follows, it shifts to StateLPar137 and passes
 * itself along as that state's prev link.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$$$36 extends StackState<Token, State> {
    public StateToken$$$36(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar137(getFactory(), symbol, this);
    }

    /**
     * The stack view has one entry, the token held here, in a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
