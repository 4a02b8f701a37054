/*
 * Parser state for an expression inside a left parenthesis that follows a token; its prev links
 * lead to the LPar state and then to the Token state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny110 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {
    public StateExpressionOfAny110(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) { super(factory, node, prev); }
    /**
     * A right parenthesis is shifted onto StateRPar93, which keeps this state as prev; other
     * symbols fall to the inherited State methods.
     */
    @Override public State visitRPar(RPar symbol) { return new StateRPar93(getFactory(), symbol, this); }
    public List<Object> stack() {
		 StackState<LPar, StackState<Token, ? extends State>> current = this.getPrev();
		 StackState<Token, ? extends State> prev = current.getPrev();
		 // Returns the three nodes bottom-first: token, left parenthesis, expression.
		 return Arrays.asList(prev.getNode(), current.getNode(), this.getNode());
	}
}
