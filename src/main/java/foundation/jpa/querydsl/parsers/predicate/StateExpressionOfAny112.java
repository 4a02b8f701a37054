/*
 * Holds an expression parsed inside parentheses opened after a token; its predecessor chain is
 * typed so that the LPar and Token states are known to lie directly beneath.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny112 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {
    public StateExpressionOfAny112(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) { super(factory, node, prev); }
    /**
     * On a closing parenthesis the stack grows by one: StateRPar95 wraps the symbol and links back
     * here.
     */
    @Override public State visitRPar(RPar symbol) { return new StateRPar95(getFactory(), symbol, this); }
    public List<Object> stack() {
		 StackState<LPar, StackState<Token, ? extends State>> current = this.getPrev();
		 StackState<Token, ? extends State> prev = current.getPrev();
		 return Arrays.asList(prev.getNode(), current.getNode(), this.getNode());
	}
}
