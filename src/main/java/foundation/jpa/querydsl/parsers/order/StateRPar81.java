/*
 * Handles the parser state reached when a ')' closes a Token '(' Expression sequence, and every
 * method here reduces that sequence rather than shifting. For each lookahead it accepts (')', OR,
 * AND, comma, plus, minus, star, Sl, the '%' token and dot), it walks the linked StackState chain
 * down past the Token and hands the four nodes to the factory's is3. It then gives the result to
 * the atomic-expression goto of the state found below the Token. The same lookahead is replayed on
 * whatever state that goto returns. stack() exposes the four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces Token '(' Expression ')' into an atomic expression via is3 before passing the symbol on.
public class StateRPar81 extends StackState<RPar, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {

    /**
     * The prev chain must be Expression on top of '(' on top of Token. Every reduction below steps
     * down exactly three links.
     */
    public StateRPar81(OrderRules factory, RPar node, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> prev) {
        // Links this ')' node on top of prev. The generic types fix the chain shape, so the walks
        // below need no casts, and a chain of the wrong shape cannot be passed in without a type
        // error.
        super(factory,node,prev);
    }

    /**
     * A further ')' means the inner form is complete. For a stack ending T1 ( T2 ( E ) with
     * lookahead ')', the top four reduce first, and the outer ')' then goes to the goto state,
     * which may reduce again.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Peels the chain one typed link at a time: stackState holds the Expression, stackState0
        // the '(' and stackState1 the Token.
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        // prevState is the state that was current before the Token was shifted. Resuming from it
        // is what popping the four symbols amounts to.
        final State prevState=stackState1.getPrev();
        // Arguments go bottom to top, matching the rule's left-to-right order, and swapping them
        // would feed nodes to the wrong is3 parameters. The reduction does not consume the
        // lookahead, so it is re-sent to the goto state.
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is3(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // Every override recomputes the same walk, because no walk result is kept in a field.
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is3(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitOr(symbol);
    }

    /**
     * Whether AND is legal after the reduced form is decided by the goto state's visitAnd, not
     * here, so any UnexpectedInputException surfaces from that call.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is3(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitAnd(symbol);
    }

    /**
     * is3 is evaluated as an argument before the goto runs, so the new expression is built even if
     * the replayed comma is then rejected.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is3(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitComma(symbol);
    }

    /**
     * The overrides differ only in their final replay call. Adding a lookahead means copying one
     * method and changing that call to match.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is3(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is3(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is3(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is3(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is3(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitToken$$$$$(symbol);
    }

    /**
     * This is the last overridden lookahead. Any other symbol falls to the inherited visit method
     * of the base class.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is3(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitDot(symbol);
    }

    /**
     * Returns the four nodes in the same bottom-to-top order passed to is3, and leaves prevState
     * and the chain untouched. Arrays.asList gives a fixed-size list, so callers cannot add or
     * remove entries.
     */
    public List<Object> stack() {
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        return Arrays.asList(
            stackState1.getNode(),
            stackState0.getNode(),
            stackState.getNode(),
            getNode()
        );
    }
}
