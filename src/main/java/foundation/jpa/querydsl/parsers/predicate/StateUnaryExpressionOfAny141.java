/*
 * Performs one parser reduction. This state holds the right-hand Expression on top of the stack,
 * with an Sl frame beneath it and the left-hand Expression beneath that. On each of the eighteen
 * lookaheads it overrides, it builds one node from those three values through the shared
 * QueryRules factory's is method and hands that node to the state below the left operand via
 * visitMultiplicativeExpressionOfAny. The state that call returns then receives the same
 * lookahead, so the symbol is forwarded rather than consumed here. The stack is the linked chain
 * of StackState frames: getPrev walks down it and getNode reads each frame's value.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// On any lookahead, reduces "left / right" into a multiplicative expression and re-dispatches the symbol.
public class StateUnaryExpressionOfAny141 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {
    /**
     * Created once the right operand follows the Sl frame. node is that right operand; prev must
     * be the Sl frame, and its own prev must hold the left operand, because every visit method
     * walks exactly that depth.
     */
    public StateUnaryExpressionOfAny141(QueryRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
        // The base class keeps the factory, node and previous frame; the visit methods read them
        // back with getFactory, getNode and getPrev.
        super(factory, node, prev);
    }

    /**
     * Every overridden visit method runs the same reduce-then-forward sequence. They differ only
     * in which visit method receives the lookahead at the end.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        
        // One frame down is the Sl operator frame; its node becomes the middle argument of is.
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        // Two frames down is the left operand's frame; the warning suppression covers only this
        // declaration.
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        // Parsing resumes at the state beneath the left operand. The three frames above it are
        // simply no longer referenced from there on, which is how the reduction pops them.
        final State outer = left.getPrev();
        // With frames [outer, a, Sl, b] and lookahead Equal, is(a, Sl, b) gives e;
        // outer.visitMultiplicativeExpressionOfAny(e) returns state S, and S.visitEqual(symbol)
        // decides what Equal does next. The raw Expression cast lets the wildcard-typed right node
        // through without a compile-time type check.
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitEqual(symbol);
    }
    /**
     * ExclEqual also closes the right operand, so the pair is reduced before ExclEqual is
     * forwarded to the resulting state.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitExclEqual(symbol);
    }
    /**
     * Because the reduced node reaches the outer state first, Is applies to the whole combined
     * expression rather than to the right operand alone.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitIs(symbol);
    }
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitNot(symbol);
    }
    /**
     * For In the combined node, not the bare right operand, becomes what In sees on its left.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitIn(symbol);
    }
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitTilda(symbol);
    }
    /**
     * Comparison lookaheads such as Gt reduce first. With frames [outer, a, Sl, b], the comparison
     * later receives is(a, Sl, b) as its left side.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitGt(symbol);
    }
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitLt(symbol);
    }
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitGtEqual(symbol);
    }
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitLtEqual(symbol);
    }
    /**
     * Then, Or and And follow the same order: the pair is grouped into one node before any of them
     * is handled by a lower state.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitThen(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    /**
     * Plus reduces the Sl pair before it is forwarded, so a Plus after the right operand never
     * takes b alone as its left input.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitMinus(symbol);
    }
    /**
     * On Star the pair is reduced rather than extended. For [outer, a, Sl, b] followed by Star and
     * c, e = is(a, Sl, b) is built first, so c later joins e, not b.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitStar(symbol);
    }
    /**
     * A second Sl likewise reduces the current pair first, so a run of Sl operators is grouped
     * from the left, one pair at a time.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    /**
     * The Token named "%" is handled like Star and Sl: reduce first, then forward the token
     * through visitToken on the new state.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        
        final StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitToken(symbol);
    }
    /**
     * Lists the values of the three frames this state would reduce, deepest first: left operand,
     * Sl operator, right operand. No frame is changed.
     */
    public List<Object> stack() {
        

        // Walks the same two getPrev steps as the visit methods, so it also expects the exact
        // frame layout set up by the constructor.
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();


        
        // Arrays.asList returns a fixed-size list over the three values, so add or remove calls on
        // it throw UnsupportedOperationException.
        return Arrays.asList(
            left.getNode(), operator.getNode(), getNode()
        );
    }
}
