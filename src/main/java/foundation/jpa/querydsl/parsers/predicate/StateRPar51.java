/*
 * Acts as one state of a shift-reduce parser for query predicates, reached once a Token, a left
 * parenthesis, an expression and a right parenthesis have been shifted in that order. The parser
 * stack is a chain of StackState objects, each holding one node and a link to the state beneath
 * it, and the generic type of this class fixes the exact shape of the top four entries. Every
 * visit method here follows getPrev three times to reach those entries and asks the shared
 * QueryRules factory to build one node from them. It pushes that node onto the state found below
 * the Token, then hands the same lookahead symbol to the resulting state. stack() exposes the same
 * four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Token;

// State after "Token ( Expression )": any following symbol reduces the four nodes into an atomic expression first.
public class StateRPar51 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * Receives the right parenthesis just read and the state holding the expression. The prev type
     * guarantees that the expression sits on a left parenthesis, which sits on a Token, so the
     * getPrev chains in the methods below need no casts or checks. The factory is passed up
     * unchanged, so later reductions use the same QueryRules.
     */
    public StateRPar51(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }


    /**
     * Reduces before acting on Equal. expressionState, lParState and tokenState are the three
     * entries under this one, and previousState is the state that was active before the Token was
     * shifted. is1 receives the four nodes in the order they were read, Token first and this RPar
     * last, and its result is pushed through visitAtomicExpressionOfAny on previousState. Equal is
     * not consumed here but replayed on the state that push returns, which decides whether to
     * shift it or reduce further. For a Token t followed by (e), reading Equal replaces t ( e )
     * with one node, and that node becomes the left side seen by the Equal handler.
     */
    public State visitEqual(Equal symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitEqual(symbol);
    }


    /**
     * Same reduction. ExclEqual reaches the returned state rather than this one, so its left
     * operand is the reduced node, never the bare right parenthesis.
     */
    public State visitExclEqual(ExclEqual symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitExclEqual(symbol);
    }


    /**
     * If is1 or visitAtomicExpressionOfAny throws UnexpectedInputException, visitIs is never
     * reached and the exception propagates to the caller unchanged.
     */
    public State visitIs(Is symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitIs(symbol);
    }


    /**
     * Only the top four entries are replaced by one node. Everything below previousState stays as
     * it was before Not is examined.
     */
    public State visitNot(Not symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitNot(symbol);
    }


    /**
     * The state returned by visitAtomicExpressionOfAny is the one previousState moves to after an
     * atomic expression. In is replayed there, not here.
     */
    public State visitIn(In symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitIn(symbol);
    }


    /**
     * Nothing here keeps the four popped states. After this call the parse continues from the
     * state that visitTilda returns.
     */
    public State visitTilda(Tilda symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitTilda(symbol);
    }


    /**
     * Gt, Lt, GtEqual and LtEqual all reduce identically, so at this point the comparison
     * operators get no different treatment from one another.
     */
    public State visitGt(Gt symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitGt(symbol);
    }


    /**
     * Same reduce-then-replay step as visitGt, with Lt as the lookahead.
     */
    public State visitLt(Lt symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitLt(symbol);
    }


    /**
     * Same reduce-then-replay step, with GtEqual replayed on the new state.
     */
    public State visitGtEqual(GtEqual symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitGtEqual(symbol);
    }


    /**
     * Same reduce-then-replay step, with LtEqual replayed on the new state.
     */
    public State visitLtEqual(LtEqual symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitLtEqual(symbol);
    }


    /**
     * Reducing first closes the whole Token ( Expression ) group before whatever Then introduces
     * is read.
     */
    public State visitThen(Then symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitThen(symbol);
    }


    /**
     * The reduced node becomes the operand seen by Or. Any grouping between Or and And is not
     * decided in this state.
     */
    public State visitOr(Or symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitOr(symbol);
    }


    /**
     * Same as visitOr. The four entries collapse into one node, and And is then passed on
     * unchanged.
     */
    public State visitAnd(And symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitAnd(symbol);
    }


    /**
     * For arithmetic lookaheads too, the parenthesised group is reduced first, so Plus applies to
     * the single is1 result.
     */
    public State visitPlus(Plus symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitPlus(symbol);
    }


    /**
     * Same pattern as visitPlus, with Minus replayed after the reduction.
     */
    public State visitMinus(Minus symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitMinus(symbol);
    }


    /**
     * Same pattern, with Star replayed on the state returned after pushing the reduced node.
     */
    public State visitStar(Star symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitStar(symbol);
    }


    /**
     * Same pattern, with Sl replayed on the state returned after pushing the reduced node.
     */
    public State visitSl(Sl symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitSl(symbol);
    }


    /**
     * The Named annotation ties this handler to the token named "%". It follows the same
     * reduce-then-replay pattern as the symbol handlers above.
     */
    public State visitToken(@foundation.rpg.parser.Named("%") Token symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitToken(symbol);
    }


    /**
     * Reducing first means a following Dot applies to the one node built from all four entries
     * rather than to the right parenthesis alone.
     */
    public State visitDot(Dot symbol) throws foundation.rpg.parser.UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        final State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitDot(symbol);
    }


    /**
     * Returns the four nodes bottom to top, Token first and RPar last, the same order is1 receives
     * them in, so the list always has exactly four elements. Arrays.asList gives a fixed-size
     * list, so add or remove on it throws UnsupportedOperationException.
     */
    public java.util.List<Object> stack() {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        final StackState<Token, ? extends State> tokenState = lParState.getPrev();
        return java.util.Arrays.asList(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode());
    }
}
