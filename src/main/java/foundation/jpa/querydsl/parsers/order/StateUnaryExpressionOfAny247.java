/*
 * One parser state reached when an Expression sits on a Star entry with a left Expression beneath.
 * For each of its nine lookaheads it walks two getPrev links and has the OrderRules factory's is
 * method combine left, star and right into one Expression. It passes that Expression to the state
 * under the left operand as a multiplicative expression and resends the same lookahead to the
 * state that returns. Lookaheads with no override here fall to the inherited State handling.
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

// Every lookahead reduces "expression star unary" to a multiplicative expression and passes the symbol on.
public class StateUnaryExpressionOfAny247 extends StackState<Expression<?>,StackState<Star,StackState<Expression<?>,? extends State>>> {
    /**
     * node is the right operand; prev is the Star entry, whose prev in turn holds the left
     * operand.
     */
    public StateUnaryExpressionOfAny247(OrderRules factory,Expression<?> node,StackState<Star,StackState<Expression<?>,? extends State>> prev) {
        super(factory,node,prev);
    }
    public State visitElse(final Else symbol) throws UnexpectedInputException {
        // Star entry directly below the right operand.
        final StackState<Star,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        // Left operand entry; the cast matches the type the generic declares for the Star entry's
        // prev.
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        // State from before the left operand; the next state is built from here, leaving the three
        // covered entries behind.
        final State stack3 = stack2.getPrev();
        // Arguments to is follow source order: left, star, right. Else is forwarded after the
        // reduction, since reducing reads no input.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitElse(symbol);}

    public State visitWhen(final When symbol) throws UnexpectedInputException {
        final StackState<Star,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // When ends the product the same way Else does.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitWhen(symbol);}

    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Star,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitOr(symbol);}

    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Star,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitAnd(symbol);}

    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Star,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // Example with Plus: for a * b + c the stack [a, *, b] becomes one node before Plus is
        // seen, so the sum is built from (a * b) and c.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitPlus(symbol);}

    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Star,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitMinus(symbol);}

    public State visitStar(final Star symbol) throws UnexpectedInputException {
        final StackState<Star,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // A further Star makes products group from the left: a * b * c reduces a * b here first,
        // then the returned state shifts the second Star with (a * b) as its left side.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitStar(symbol);}

    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final StackState<Star,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // Sl and the percent token reduce in the same way, so mixed chains also group from the
        // left.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitSl(symbol);}

    public State visitToken$$$$$(final @Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<Star,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitToken$$$$$(symbol);}

    public List<Object> stack() {
        final StackState<Star,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        // Returns left, Star entry and right, deepest first, in a fixed-size list from
        // Arrays.asList.
        return Arrays.asList(stack2.getNode(),stack1.getNode(),getNode());}

}
