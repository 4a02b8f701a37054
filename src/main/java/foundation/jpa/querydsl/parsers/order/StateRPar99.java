/*
 * Reduces a parser stack whose top six entries are an expression, a Dot, an identifier, an LPar, a
 * list of expressions and a closing RPar, kept as a linked chain of stack states. On each
 * lookahead it overrides, it walks down that chain, passes the six nodes to the factory's is
 * method, and hands the result to the state below them through visitAtomicExpressionOfAny. The
 * same lookahead is then replayed on whatever state that call returns, so the symbol is not
 * consumed here. The overrides differ only in which visit method is replayed at the end, and the
 * stack method exposes the same six nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type spells out the stack layout from the top down: RPar, then the expression
 * list, LPar, Identifier, Dot and Expression, then some State beneath. Because each getPrev call
 * yields the next type in this chain, every entry is read with its exact static type and needs no
 * cast. Lookaheads without an override here fall to the inherited visit methods rather than
 * reducing.
 */
public class StateRPar99 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

    /**
     * The prev argument must already hold the five entries below the RPar, in exactly that order.
     * The reduce methods walk the chain on that assumption and never check it.
     */
    public StateRPar99(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        // The RPar becomes this state's node and the five-entry chain its predecessor; getNode,
        // getPrev and getFactory below read them back through StackState.
        super(factory, node, prev);
    }

    /**
     * Reduces on an Equal lookahead. The Equal is not shifted onto this stack; it is replayed on
     * the state that the reduction produces.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // p0 is the list just under the RPar. Each following step goes one link deeper, ending at
        // p4, the expression that opens the rule.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        // p5 is typed only as State because this rule fixes nothing about what lies below the
        // expression; that state alone decides, through visitAtomicExpressionOfAny, which state
        // follows the reduction.
        State p5 = p4.getPrev();
        // Nodes are passed deepest first, which is the order the symbols arrived in. With an
        // expression e, a Dot, an identifier f, an LPar, a two-element list [x, y] and this RPar,
        // is receives (e, Dot, f, LPar, [x, y], RPar), and Equal is then visited on the state
        // returned for that single value. An UnexpectedInputException from the replayed visit is
        // not caught here and reaches the caller.
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Same six-entry reduction as for Equal, replaying ExclEqual afterwards. Each override repeats
     * the unwinding and the is call, so any change to the rule's layout or argument order has to
     * be made in all of them alike.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Reduces before Is, so the state that receives Is sees one atomic expression in place of the
     * six separate entries.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Reduces, then replays Not on the resulting state; nothing in this method checks whether Not
     * is acceptable there, that is left to the replayed visit.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * Reduces, then replays In. The list node is handed to is exactly as it sits on the stack,
     * whatever its size.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Reduces on Tilda and replays it on the state returned for the new atomic expression.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Reduces on Gt; the reduction runs before Gt is looked at again, so the completed expression
     * is on the stack when Gt is handled.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitGt(symbol);
    }

    /**
     * Reduces on Lt and replays Lt, following the same walk from p0 down to p5.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * Reduces on GtEqual and replays it; the six nodes leave the stack as one value before the
     * replay.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitGtEqual(symbol);
    }

    /**
     * Reduces on LtEqual and replays it on the state that visitAtomicExpressionOfAny returns.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * Reduces on Then, so the expression that ends before Then is complete when the state below
     * handles it.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitThen(symbol);
    }

    /**
     * Reduces on Or and replays it. Because the return value of the replay is returned directly,
     * any further reductions it triggers happen in that call chain before this method returns.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * Reduces on And and replays it, with the same argument order as every other override.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Reduces on Plus, so the parenthesized rule is folded into one expression before Plus is
     * applied to anything.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Reduces on Minus and replays it on the state following the reduction.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Reduces on Star and replays it after the six nodes have been combined.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Reduces on Sl and replays it, exactly as for Star.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * Handles the Token named "%" by its Named annotation: reduces the six entries, then passes
     * the same token on to visitToken$$$$$ of the resulting state.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Reduces on Dot as well. Because the reduction happens before the Dot is replayed, the new
     * atomic expression sits below that Dot, so a following member access starts from the whole
     * reduced expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitAtomicExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the six nodes this state would reduce, deepest first, in the same order that is
     * receives them. The state below the expression is left out, and nothing is popped or changed.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        // Arrays.asList gives a fixed-size list backed by a new array, so callers cannot add or
        // remove entries from it; set would still change an element in that list.
        return Arrays.asList(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode());
    }
}
