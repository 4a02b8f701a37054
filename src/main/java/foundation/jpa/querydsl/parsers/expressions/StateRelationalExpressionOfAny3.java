/*
 * Parser state holding one relational expression above some other state. On RPar, Or or And it
 * forwards the expression unchanged as a logical-and expression through the previous state's goto
 * and replays the symbol there.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;

public class StateRelationalExpressionOfAny3 extends StackState<com.querydsl.core.types.Expression<?>, State> {

    public StateRelationalExpressionOfAny3(SelectRules factory, com.querydsl.core.types.Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The right parenthesis is left for the state produced by the previous state's goto; this
     * state only performs the pass-through reduction.
     */
    public State visitRPar(RPar symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State p = this.getPrev();
        return p.visitLogicalAndExpressionOfAny(this.getNode()).visitRPar(symbol);
    }

    public State visitOr(Or symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State p = this.getPrev();
        return p.visitLogicalAndExpressionOfAny(this.getNode()).visitOr(symbol);
    }

    public State visitAnd(And symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State p = this.getPrev();
        return p.visitLogicalAndExpressionOfAny(this.getNode()).visitAnd(symbol);
    }

    /**
     * Single-element list, since this state owns only its own node.
     */
    public java.util.List<Object> stack() {
        return java.util.Arrays.asList(new Object[]{this.getNode()});
    }

}
