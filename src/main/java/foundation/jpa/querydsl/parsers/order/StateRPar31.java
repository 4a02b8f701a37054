/*
 * An LR parser state that sits on top of four linked stack states, which hold an identifier, an
 * opening parenthesis, a list of argument expressions and a closing parenthesis. Every visit
 * method ends that rule in the same way. It walks back through getPrev to the state below the
 * identifier and passes the four nodes, in source order, to OrderRules.is. It hands the result to
 * that lower state's visitAtomicExpressionOfAny, which returns the next state. It then dispatches
 * the same lookahead symbol again to that returned state. stack() exposes the same four nodes so
 * the rule's symbols can be inspected without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces "Identifier ( arguments )" to an atomic expression on any following symbol.
public class StateRPar31 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * The nested type parameters fix the stack shape: prev must hold the argument list, its
     * predecessor the LPar, and that one the Identifier. This lets every method below walk down
     * with plain getPrev calls, with no casts or checks.
     */
    public StateRPar31(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, node, prev);
    }
    /**
     * End of input still forces the reduction, so a call that closes the whole order text, as in
     * "f(a)", is built before the parse finishes.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Each getPrev step drops one level, from RPar to arguments, then LPar, then Identifier;
        // skipping a step would pass the wrong node types to the rule.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        // The state below the identifier is where the parser stood before the call began, so the
        // goto for the new atomic expression must start from it, not from this state.
        State beforeState = nameState.getPrev();
        // The reduction reads no input, so the same End symbol is passed on to the state that
        // visitAtomicExpressionOfAny returns; whether that state accepts it is up to that state.
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitEnd(symbol);
    }
    /**
     * With "f(a) asc", the call is reduced first, so the "asc" token is seen by a state that holds
     * the whole call as one expression.
     */
    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitToken$$$(symbol);
    }
    /**
     * The "desc" token likewise reaches the state after the reduction, with the finished call
     * beneath it.
     */
    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitToken$$$$(symbol);
    }
    /**
     * Reducing before the Or symbol makes the whole call one operand of the or, not just its last
     * argument.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitOr(symbol);
    }
    /**
     * As with Or, the finished call becomes the left operand seen by whatever state handles And.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitAnd(symbol);
    }
    /**
     * The "nulls" token reaches the state that holds the reduced call, the same as the direction
     * tokens.
     */
    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitToken(symbol);
    }
    /**
     * A comma after the closing parenthesis belongs to an enclosing list, not to this call's
     * arguments, so the call is completed before the comma is passed on.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitComma(symbol);
    }
    /**
     * For "f(a) + b" the call is reduced to an atomic expression first, so it becomes the left
     * side of the addition as a single unit.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitPlus(symbol);
    }
    /**
     * Minus follows the same path as Plus: reduce the call, then let the returned state handle the
     * operator.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitMinus(symbol);
    }
    /**
     * Star after a call is passed on only after the call is one atomic expression, so "f(a) * b"
     * multiplies the call's result.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitStar(symbol);
    }
    /**
     * Sl is treated like Star: the returned state sees the reduced call before the operator.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitSl(symbol);
    }
    /**
     * The "%" token is handled like the other arithmetic operators, after the call has been
     * reduced.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitToken$$$$$(symbol);
    }
    /**
     * A dot after the call is handled by the state reached after the reduction, so any path
     * continuation applies to the call's result.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode()))
                .visitDot(symbol);
    }
    /**
     * The list runs bottom to top, in the same order as the arguments to OrderRules.is, and leaves
     * out the state below the identifier.
     */
    public java.util.List<java.lang.Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
        StackState<Identifier, ? extends State> nameState = parState.getPrev();
        return Arrays.asList(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode());
    }
}
