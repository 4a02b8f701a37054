/*
 * Performs the same reduction as the Minus state that accepts end of input, comma and "as", but in
 * a context where the negated operand can be followed by comparison, membership, pattern and When
 * symbols. Each visit method pops the Minus and the expression and gets a combined node from the
 * factory's is method. It gives that node to the state below the Minus as a unary expression and
 * forwards the unchanged lookahead to the result. The set of overridden symbols fixes where this
 * reduction is allowed; any other symbol goes to the inherited handler.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Uses the same stack shape as StateUnaryExpressionOfAny55; the two classes differ only in which
 * lookaheads trigger the reduction.
 */
public class StateUnaryExpressionOfAny7 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {


    public StateUnaryExpressionOfAny7(SelectRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The cast gives access to the Minus node and to the state below it, which receives the
        // combined result.
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        // Example: for "-a = b", when "=" arrives the stack holds the Minus and then a, and the
        // factory combines them. The outer state receives the result as a unary expression, and
        // "=" is replayed there, so the comparison's left side is "-a" and not a.
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Is, Not and In each begin a following construct, so the negated operand is completed before
     * that construct is parsed.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Tilda is handled the same way, so whatever follows it sees an already reduced operand.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * The four ordering comparisons reduce identically; only the replayed visit call differs.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * When also closes the operand, so the clause it starts follows a complete expression.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Reducing on Or and And lets the logical operator take the finished negated operand as its
     * left side.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus and Minus reduce first, so in "-a - b" the second Minus is replayed after "-a" has been
     * built and is not stacked on top of a.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star and slash reduce before being shifted, so the product starts from the combined "-a".
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The Named annotation marks the token spelled "%", which ends the operand like the other
     * multiplicative operators.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * Lists the two stacked nodes from bottom to top, Minus first and then the expression.
     */
    public List<Object> stack() {
        // Reads only the Minus node below, so the returned pair matches what a reduction would
        // consume.
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        return Arrays.asList(prevStack.getNode(), getNode());
    }
}
