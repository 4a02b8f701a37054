/*
 * An LR parser state for an order-expression grammar, reached once a token, '(', an expression and
 * ')' sit on the parse stack with the ')' on top. Each overridden visit method treats its symbol
 * as a lookahead that closes the group. It unwinds the four stacked entries through the getPrev
 * chain and hands their nodes to the factory's is3. The result goes to the state below the token
 * through visitAtomicExpressionOfAny, and the same lookahead is then re-dispatched to the state
 * that call returns. stack() reads the same four entries without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters record the stack shape below this state: the ')' held here, then an
 * Expression, then an LPar, then a Token, then some State of any kind. The visit methods cast
 * nothing, so this nesting alone guarantees that the getPrev chain they walk yields those node
 * types in that order.
 */
public class StateRPar46 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > > {

    /**
     * The parser pushes this state when it shifts ')' onto a stack whose top three entries hold an
     * Expression, an LPar and a Token; prev is that existing top, and factory is the OrderRules
     * used later to build the node.
     */
    public StateRPar46(OrderRules factory, RPar node, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > prev) {
        super(factory, node, prev);
    }

    /**
     * The Equal lookahead means the parenthesised group is complete, so the group is reduced first
     * and the '=' is handled afterwards by whatever state the reduction leads to.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Names grow shorter as the walk goes deeper: $prev$prev$prev$prev is the entry directly
        // under ')' (the Expression), and the plain $prev reached three steps later is the state
        // under the Token.
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        // $prev is the only entry not consumed by the reduction; it is the state the parser
        // returns to, and it decides what an atomic expression means in its own context.
        State $prev = $prev$prev.getPrev();
        // The nodes go to is3 in source order: Token, '(', Expression, ')'. For input T ( e )
        // followed by '=', the four entries collapse into one node, the state beneath T takes it
        // as an atomic expression and returns a new state, and that state then receives '='. Any
        // UnexpectedInputException from either call propagates unchanged.
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitEqual(symbol);
    }

    /**
     * A '!=' after the closing parenthesis reduces the group the same way, then passes the
     * ExclEqual on to the state reached after the reduction.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitExclEqual(symbol);
    }

    /**
     * Is after the group: reduce the four entries to one atomic expression, then let the resulting
     * state consume the Is.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitIs(symbol);
    }

    /**
     * A Not lookahead is not consumed here either; the group is reduced first, and the Not goes to
     * the state produced by visitAtomicExpressionOfAny.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitNot(symbol);
    }

    /**
     * In after the group follows the same path: build the node from the four stacked entries, go
     * back to the state under the Token, then re-dispatch In.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitIn(symbol);
    }

    /**
     * Tilda lookahead: the group becomes one atomic expression before the Tilda is passed on, so
     * the Tilda applies to the whole parenthesised form.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitTilda(symbol);
    }

    /**
     * Gt after the group: reduce, then hand the Gt to the state returned by the goto on the state
     * beneath the Token.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitGt(symbol);
    }

    /**
     * Lt after the group: reduce, then re-dispatch the Lt to the resulting state.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitLt(symbol);
    }

    /**
     * GtEqual after the group: reduce the four entries, then forward the GtEqual.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitGtEqual(symbol);
    }

    /**
     * LtEqual after the group: reduce the four entries, then forward the LtEqual.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitLtEqual(symbol);
    }

    /**
     * A second ')' is not matched against the '(' stored below; that pair is already complete. The
     * group is reduced, and the new ')' goes to the state that follows, which may itself be
     * waiting to close an enclosing parenthesis.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitRPar(symbol);
    }

    /**
     * Or after the group: the group is reduced before the Or, so the Or's left operand is the
     * whole parenthesised node, not its inner expression.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitOr(symbol);
    }

    /**
     * And after the group: reduce first, then forward the And, as with Or.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitAnd(symbol);
    }

    /**
     * Plus after the group: reduce to one atomic expression, then re-dispatch the Plus.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitPlus(symbol);
    }

    /**
     * Minus after the group: reduce to one atomic expression, then re-dispatch the Minus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitMinus(symbol);
    }

    /**
     * Star after the group: reduce, then let the resulting state consume the Star.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitStar(symbol);
    }

    /**
     * Sl after the group: reduce, then let the resulting state consume the Sl.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitToken$$$$$(symbol);
    }

    /**
     * Dot after the group: the parenthesised form is reduced first, so a following Dot is applied
     * to the whole reduced node.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitDot(symbol);
    }

    /**
     * Comma after the group: reduce, then forward the Comma. For T ( e ) , the state under T
     * receives one atomic expression before it sees the comma.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        State $prev = $prev$prev.getPrev();
        return $prev.visitAtomicExpressionOfAny(getFactory().is3(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        )).visitComma(symbol);
    }

    /**
     * This returns the four nodes this state covers, in source order: token, '(', expression, ')'.
     * It is the same order passed to is3. It walks the same chain as the visit methods, so it
     * relies on the same stack shape.
     */
    public List<Object> stack() {
        // The first three steps of the walk match the visit methods; the state under the Token is
        // not fetched, because it holds no node of its own.
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>> > $prev$prev$prev$prev = getPrev();
        StackState<LPar,StackState<Token,? extends State> > $prev$prev$prev = $prev$prev$prev$prev.getPrev();
        StackState<Token,? extends State> $prev$prev = $prev$prev$prev.getPrev();
        // Arrays.asList returns a fixed-size list, so callers can read or replace the four
        // elements but cannot add or remove any.
        return Arrays.asList(
            $prev$prev.getNode(),
            $prev$prev$prev.getNode(),
            $prev$prev$prev$prev.getNode(),
            getNode()
        );
    }

}
