/*
 * Turns a token followed by a parenthesised expression into one atomic expression, once the
 * closing parenthesis has been read and one of the lookahead symbols handled here arrives. Each
 * state is a stack cell holding one node and a link to the cell below it, so the four operands are
 * found by calling getPrev three times, from the right parenthesis down to the token. The walk
 * ends at the state that was current before the token was read. That state receives the expression
 * built by the factory's is2 rule and returns the state that then handles the same lookahead
 * symbol. stack() exposes the same four nodes in input order.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters spell out the stack layout from top to bottom: this cell holds the RPar,
 * below it the Expression, then the LPar, then the Token, then any State. Because of this, each
 * getPrev in the methods is type-checked to land on the expected node.
 */
@SuppressWarnings({"unused", "duplicates"})
public class StateRPar15 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    // Pushes the right parenthesis on top of rightPrev, which must already hold the expression,
    // the left parenthesis and the token in that order; the factory is kept so the reductions can
    // call the OrderRules is2 rule.
    public StateRPar15(OrderRules factory, RPar t, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> rightPrev) {
        super(factory, t, rightPrev);
    }

    // An equals sign after the closing parenthesis ends the parenthesised form, so the four cells
    // are reduced first. The Equal is not consumed here but passed on to the state that the
    // reduction produces.
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // p is the expression cell directly under the right parenthesis.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        // p1 is the left parenthesis cell under the expression.
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        // p2 is the token cell that precedes the left parenthesis.
        StackState<Token, ? extends State> p2 = p1.getPrev();
        // Resuming from the state under the token drops all four cells from the stack, which is
        // what makes this a reduction.
        State next = p2.getPrev();
        // Order matters: is2 builds the node from token, left parenthesis, expression and right
        // parenthesis in input order. next then takes that node as an atomic expression and yields
        // a new state, and only then is the equals sign visited. For input shaped t ( e ) = v,
        // visitEqual runs on the state reached after is2(t, (, e, )), so whatever handles the sign
        // sees one operand, not four cells.
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitEqual(symbol);
    }

    // Same reduction as for an equals sign, with the not-equal symbol forwarded to the resulting
    // state afterwards.
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitExclEqual(symbol);
    }

    // Reduces before handling Is, so the state that takes Is works on the single expression
    // returned by is2.
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitIs(symbol);
    }

    // Not is handled the same way: the parenthesised form is closed first, then Not is visited on
    // the new state.
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitNot(symbol);
    }

    // In also triggers the reduction; the resulting state, not this one, decides what In means
    // after an atomic expression.
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitIn(symbol);
    }

    // Tilda is forwarded after the same four-cell reduction.
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitTilda(symbol);
    }

    // Each ordering comparison from here down to LtEqual reduces in the same steps and differs
    // only in which visit method is called on the resulting state.
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitLtEqual(symbol);
    }

    // A When symbol also closes the parenthesised form before it is processed.
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitWhen(symbol);
    }

    // Reduces before Or so that the state handling Or sees one expression rather than the raw
    // token, parentheses and inner expression.
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitOr(symbol);
    }

    // And follows the same path as Or: reduce, hand the result to next, then visit And on the
    // returned state.
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitAnd(symbol);
    }

    // Arithmetic symbols from Plus to Sl each reduce first, so the result of is2 becomes the
    // left-hand node for whatever the returned state does with the symbol.
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitMinus(symbol);
    }

    // Star reduces in the same way; only the final forwarded call changes.
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitStar(symbol);
    }

    // Sl is forwarded after the same reduction.
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitSl(symbol);
    }

    // The parameter is the token annotated with the name "%". It is not examined here, only passed
    // unchanged to the state reached after the reduction.
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    // A dot after the closing parenthesis also triggers the reduction. Any following dot handling
    // therefore applies to the result of is2 rather than to the expression inside the parentheses.
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State next = p2.getPrev();
        return next.visitAtomicExpressionOfAny(getFactory().is2(p2.getNode(), p1.getNode(), p.getNode(), getNode())).visitDot(symbol);
    }

    // Returns the nodes of the four cells this state would reduce, walking down with getPrev just
    // as the visit methods do. The list comes from Arrays.asList and has a fixed size of four.
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        // The list is in input order, the reverse of the getPrev walk, and matches the argument
        // order passed to is2.
        return Arrays.asList(
                p2.getNode(),
                p1.getNode(),
                p.getNode(),
                getNode()
        );
    }

}
