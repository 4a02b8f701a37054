/*
 * A parser state whose stack holds an opening parenthesis, an expression and a just-shifted
 * closing parenthesis. The stack is a chain of StackState links, each holding one node and a
 * pointer to the link below it. Every visit method does the same reduction. It walks two links
 * down, asks the OrderRules factory's is method to build one node from the three collected nodes,
 * and hands that node to the state below the opening parenthesis as an atomic expression. The
 * state that call returns then gets the same lookahead symbol, so the symbol is read after the
 * reduction and is not lost. Comma and closing parenthesis are accepted here but Then is not,
 * which sets this class apart from StateRPar28.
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

// On any lookahead, reduces "( expression )" to an atomic expression and passes the symbol on.
public class StateRPar27 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

    /**
     * node is the closing parenthesis and prev is the link holding the enclosed expression. The
     * generic type forces that link's own prev to hold the opening parenthesis.
     */
    public StateRPar27(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        // The class declares no fields of its own, so all stack data lives in the inherited chain
        // passed up here.
        super(factory, node, prev);
    }

    /**
     * Equal after the closing parenthesis means the group is a finished operand. In (a + b) = c,
     * the group (a + b) must become one atomic expression before the comparison can be parsed.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // getPrev is typed as the expression link, so no cast or null check is needed to step
        // down.
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        // One more step reaches the opening parenthesis link, which the generic signature
        // guarantees exists.
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        // Parsing resumes from this state once the three nodes are popped.
        State beforeState = parState.getPrev();
        // The arguments go to is in stack order, bottom to top. The reduced node is pushed first
        // and only the resulting state sees symbol. Sending symbol back to this state instead
        // would keep the parentheses on top and never reduce them.
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Same three steps as visitEqual; only the call that forwards the lookahead differs.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * In after the group is also forwarded unchanged, so the state reached after the push decides
     * how the group takes part in it.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Each comparison operator from Gt to LtEqual triggers the same reduction, so the group is
     * always complete before the operator is read.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * A second closing parenthesis, as in ((a)), reduces the inner group first. The forwarded RPar
     * then lets the outer group close in whatever state beforeState leads to.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * Or and And also end the group. A group followed by And keeps its inner contents as one
     * atomic operand.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * For the arithmetic lookaheads Plus, Minus, Star and Sl, precedence between the group and the
     * next operator is settled in the state reached after the push, not here.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Dot is forwarded as well, so the next state decides whether something may follow a
     * parenthesized expression with a dot.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * A comma ends the group as one item of a list. In (a), b the reduced node becomes that item.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Lists the three nodes this state owns, bottom to top: opening parenthesis, expression,
     * closing parenthesis. Nodes below the opening parenthesis are not included. Arrays.asList
     * returns a fixed-size list, so callers cannot add or remove entries.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        return Arrays.asList(parState.getNode(), exprState.getNode(), getNode());
    }
}
