/*
 * Parser state reached by a Not token that has no expression below it in this state's stack
 * segment. Its one transition shifts a left parenthesis into StateLPar13, with this state as the
 * new state's predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateNot2 extends StackState<Not, State> {

    public StateNot2(QueryRules factory, Not node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar13(getFactory(), symbol, this);
    }

    /**
     * Returns the one node this state holds, the Not token.
     */
    public List<Object> stack() {
        return Arrays.asList(
            getNode()
        );
    }
    }
