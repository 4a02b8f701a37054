/*
 * One parser state reached when an Expression sits directly on a Minus entry. For each of its nine
 * lookaheads it steps one getPrev link to the Minus and has the OrderRules factory's is method
 * turn the minus and the operand into one Expression. It gives that Expression to the state
 * beneath as a unary expression and resends the same lookahead to the state that returns. Other
 * lookaheads fall to the inherited State handling.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Every lookahead reduces "minus unary" to a unary expression and passes the symbol on.
public class StateUnaryExpressionOfAny240 extends StackState<Expression<?>,StackState<Minus,? extends State>> {
    /**
     * prev must be the Minus entry; node is the operand that follows it.
     */
    public StateUnaryExpressionOfAny240(OrderRules factory,Expression<?> node,StackState<Minus,? extends State> prev) {
        super(factory,node,prev);
    }
    public State visitElse(final Else symbol) throws UnexpectedInputException {
        // The cast narrows getPrev to the Minus entry the class type names; stack2 is then the
        // state in effect before the Minus was pushed.
        final StackState<Minus,? extends State> stack1 = (StackState<Minus,? extends State>)getPrev();
        final State stack2 = stack1.getPrev();
        // The nodes are passed to is as minus, then operand; Else is forwarded after the
        // reduction, since reducing reads no input.
        return stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(),getNode())).visitElse(symbol);}

    public State visitWhen(final When symbol) throws UnexpectedInputException {
        final StackState<Minus,? extends State> stack1 = (StackState<Minus,? extends State>)getPrev();
        final State stack2 = stack1.getPrev();
        // When, like Else, ends the negated operand before any state acts on the keyword.
        return stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(),getNode())).visitWhen(symbol);}

    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Minus,? extends State> stack1 = (StackState<Minus,? extends State>)getPrev();
        final State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(),getNode())).visitOr(symbol);}

    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Minus,? extends State> stack1 = (StackState<Minus,? extends State>)getPrev();
        final State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(),getNode())).visitAnd(symbol);}

    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Minus,? extends State> stack1 = (StackState<Minus,? extends State>)getPrev();
        final State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(),getNode())).visitPlus(symbol);}

    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Minus,? extends State> stack1 = (StackState<Minus,? extends State>)getPrev();
        final State stack2 = stack1.getPrev();
        // A second Minus after the operand is handled as a following operator: in - a - b, the
        // first pair becomes one node before the next Minus is forwarded.
        return stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(),getNode())).visitMinus(symbol);}

    public State visitStar(final Star symbol) throws UnexpectedInputException {
        final StackState<Minus,? extends State> stack1 = (StackState<Minus,? extends State>)getPrev();
        final State stack2 = stack1.getPrev();
        // Example with Star: for - a * b the state holds a, sees Star, reduces - a to one unary
        // node, and only then is Star shifted, so negation groups tighter: (- a) * b.
        return stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(),getNode())).visitStar(symbol);}

    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final StackState<Minus,? extends State> stack1 = (StackState<Minus,? extends State>)getPrev();
        final State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(),getNode())).visitSl(symbol);}

    public State visitToken$$$$$(final @Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<Minus,? extends State> stack1 = (StackState<Minus,? extends State>)getPrev();
        final State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(),getNode())).visitToken$$$$$(symbol);}

    public List<Object> stack() {
        final StackState<Minus,? extends State> stack1 = (StackState<Minus,? extends State>)getPrev();
        // Returns the two covered entries, Minus first, as a fixed-size list from Arrays.asList.
        return Arrays.asList(stack1.getNode(),getNode());}

}
