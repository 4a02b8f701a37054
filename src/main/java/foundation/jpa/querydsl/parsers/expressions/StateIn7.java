/*
 * Parser state for an expression followed directly by In. Its one defined shift takes a left
 * parenthesis to StateLPar174, and stack() reports both nodes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn7 extends StackState<In, StackState<Expression<?>, ? extends State>> {
    public StateIn7(SelectRules factory, In node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // Linking the new state back to this one keeps the expression and In below the
        // parenthesis.
        return new StateLPar174(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> exprState = getPrev();
        // Returns the expression then In, bottom to top.
        return Arrays.asList(new Object[]{exprState.getNode(), getNode()});
    }
}
