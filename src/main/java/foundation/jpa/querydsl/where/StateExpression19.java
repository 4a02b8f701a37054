/*
 * Parser state whose stack holds an expression, a != token and a second expression, with this
 * state on top and each frame linked to the one below through getPrev. A closing parenthesis, or,
 * or and as lookahead triggers a reduction: the state walks two links down, builds one relational
 * boolean node from the three values with the factory, and passes it as a goto to the state under
 * the left operand. The same lookahead is then replayed on the state that goto returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression19 extends StackState<Expression, StackState<ExclEqual, StackState<Expression, ? extends State>>> {

    public StateExpression19(QueryFactory factory, Expression node, StackState<ExclEqual, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // One frame down holds the != token and two frames down holds the left operand; the state
        // beneath that is where parsing resumes once the three frames are replaced by one node.
        StackState<ExclEqual, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State prev = left.getPrev();
        // The reduction does not consume the lookahead, so it is forwarded to the returned state;
        // without the trailing call the parenthesis would be lost. For a != b followed by ), the
        // node is is(a, !=, b).
        return prev.visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Lists the three node values from deepest to topmost, in the order the reduction passes them
     * to the factory.
     */
    public List<Object> stack() {
        StackState<ExclEqual, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), this.getNode());
    }
}
