/*
 * Holds the right operand of an equality comparison, with a left-expression state and an Equal
 * state below it. When End, "as", or, and, or comma arrives, it walks two predecessors back and
 * builds a node with getFactory().is from the left node, the Equal symbol and this node. It passes
 * that node as a relational expression to the state under the left operand, then replays the
 * symbol there. Plus and minus are shifted instead, so the right side keeps growing before the
 * comparison closes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments record the expected stack shape, so the getPrev() chains can be read
 * without casts.
 */
public class StateAdditiveExpressionOfAny10 extends StackState<Expression<?>,StackState<Equal,StackState<Expression<?>,? extends State>>> {
    public StateAdditiveExpressionOfAny10(SelectRules factory, Expression<?> node, StackState<Equal,StackState<Expression<?>,? extends State>> prev){
        super(factory, node, prev);
    }

    /**
     * The three slices are replaced by a single relational result: for a = b followed by End, is
     * receives a, the Equal and b, and End is then resent to the state the outer predecessor moves
     * to.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Equal,StackState<Expression<?>,? extends State>> equalState = getPrev();
        StackState<Expression<?>,? extends State> leftState = equalState.getPrev();
        State prev = leftState.getPrev();
        return prev.visitRelationalExpressionOfAny(
                getFactory().is(leftState.getNode(), equalState.getNode(), getNode())).visitEnd(symbol);
    }

    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<Equal,StackState<Expression<?>,? extends State>> equalState = getPrev();
        StackState<Expression<?>,? extends State> leftState = equalState.getPrev();
        State prev = leftState.getPrev();
        return prev.visitRelationalExpressionOfAny(
                getFactory().is(leftState.getNode(), equalState.getNode(), getNode())).visitToken(symbol);
    }

    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Equal,StackState<Expression<?>,? extends State>> equalState = getPrev();
        StackState<Expression<?>,? extends State> leftState = equalState.getPrev();
        State prev = leftState.getPrev();
        return prev.visitRelationalExpressionOfAny(
                getFactory().is(leftState.getNode(), equalState.getNode(), getNode())).visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Equal,StackState<Expression<?>,? extends State>> equalState = getPrev();
        StackState<Expression<?>,? extends State> leftState = equalState.getPrev();
        State prev = leftState.getPrev();
        return prev.visitRelationalExpressionOfAny(
                getFactory().is(leftState.getNode(), equalState.getNode(), getNode())).visitAnd(symbol);
    }

    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Equal,StackState<Expression<?>,? extends State>> equalState = getPrev();
        StackState<Expression<?>,? extends State> leftState = equalState.getPrev();
        State prev = leftState.getPrev();
        return prev.visitRelationalExpressionOfAny(
                getFactory().is(leftState.getNode(), equalState.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Shifting here makes a = b + c compare a with b + c, because the + is taken before a = b can
     * be reduced.
     */
    public State visitPlus(Plus symbol) {
        return new StatePlus4(getFactory(), symbol, this);
    }

    /**
     * This class adds no relational visits, so another comparison operator after the right operand
     * goes to the inherited visit rather than to a new state.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus58(getFactory(), symbol, this);
    }

    /**
     * Lists the slice bottom-first: left operand, operator, then right operand.
     */
    public List<Object> stack() {
        StackState<Equal,StackState<Expression<?>,? extends State>> equalState = getPrev();
        StackState<Expression<?>,? extends State> leftState = equalState.getPrev();
        return Arrays.asList(new Object[]{leftState.getNode(), equalState.getNode(), getNode()});
    }
}
