/*
 * Reduces a six-entry stack shape into one atomic expression once the token after the closing RPar
 * is known: an Expression, a Dot, an Identifier, an LPar, a List of Expressions and this RPar.
 * Each visit method walks the typed prev links down to the state beneath those six entries. It
 * asks the SelectRules factory's is method to combine the six nodes in stack order and hands the
 * result to that lower state through visitAtomicExpressionOfAny. It then replays the same
 * lookahead token on whatever state comes back. The stack method exposes the same six nodes
 * without reducing anything.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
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

/**
 * Read the type arguments from the outside in: the outermost StackState holds this RPar, its prev
 * holds the List, then the LPar, Identifier, Dot and Expression, and the innermost wildcard is
 * whatever state lay under the Expression, so every getPrev below is typed and needs no cast.
 */
public class StateRPar100 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {
    /**
     * The type of prev fixes the exact shape of the five entries below this one.
     */
    public StateRPar100(final SelectRules factory, final RPar node, final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        // StackState keeps the RPar node and the link to the List entry, and every method below
        // reads them back through getNode and getPrev.
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(final When $terminal_$when) throws UnexpectedInputException {
        // Each hop peels off one generic layer, so $stack1 through $stack5 hold the List, LPar,
        // Identifier, Dot and Expression entries in that order, top to bottom.
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        // $stack6 is the state below all six entries; the reduction continues from here rather
        // than from this state, which is how the six entries drop out of the chain that follows.
        final State $stack6 = $stack5.getPrev();
        // Arguments go to is bottom-first, matching input order: for x.f(a, b) followed by When,
        // the call is is(x, dot, f, lpar, [a, b], rpar). The When is not consumed here; it is
        // forwarded to the state returned after the atomic expression is pushed, so it is handled
        // only once the reduction has happened.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitWhen($terminal_$when);
    }
    /**
     * Or after the closing parenthesis triggers the same six-node reduction as visitWhen; only the
     * token replayed at the end differs.
     */
    @Override
    public State visitOr(final Or $terminal_$or) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        // The state under the Expression entry is the one that must receive the built atomic
        // expression, so the walk always goes six links deep.
        final State $stack6 = $stack5.getPrev();
        // visitOr is called on the returned state, not on $stack6, because only the returned state
        // has the new atomic expression on top.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitOr($terminal_$or);
    }
    /**
     * And is another lookahead that ends the call-like form, so the stack is reduced before the
     * And is looked at.
     */
    @Override
    public State visitAnd(final And $terminal_$and) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // The And is forwarded unchanged after the reduction, letting the lower state decide how
        // to combine the atomic expression with what follows.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitAnd($terminal_$and);
    }
    /**
     * For x.f(a) + 1 the Plus arrives here, and x.f(a) becomes one atomic expression before the
     * Plus is shifted.
     */
    @Override
    public State visitPlus(final Plus $terminal_$plus) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // Reduction first, then visitPlus on the new state; the order matters because the Plus
        // must see the atomic expression, not the raw six entries.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitPlus($terminal_$plus);
    }
    /**
     * Minus follows the same path as Plus: reduce the six entries, then replay the Minus.
     */
    @Override
    public State visitMinus(final Minus $terminal_$minus) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // The same Minus instance is passed on, so any position or text it carries reaches the
        // next state intact.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitMinus($terminal_$minus);
    }
    /**
     * Star after the RPar also closes the form; the six nodes are combined before the Star is
     * processed.
     */
    @Override
    public State visitStar(final Star $terminal_$star) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // Replaying the Star on the returned state lets that state continue as if an atomic
        // expression had been read directly.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitStar($terminal_$star);
    }
    /**
     * Sl lookahead reduces exactly like the other operators here.
     */
    @Override
    public State visitSl(final Sl $terminal$sl) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // The Sl token object is handed on after the reduction without being consumed by this
        // state.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitSl($terminal$sl);
    }
    /**
     * The Token bound to the name "%" is treated like the symbol classes above: reduce first, then
     * pass the same Token on.
     */
    @Override
    public State visitToken$(@Named("%") final Token $terminal$$) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // visitToken$ is re-invoked on the new state so the "%" token is matched against the stack
        // that holds the atomic expression.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitToken$($terminal$$);
    }
    /**
     * A Dot after the closing parenthesis reduces too, so in x.f(a).g the part x.f(a) is built as
     * one atomic expression before the second Dot is shifted.
     */
    @Override
    public State visitDot(final Dot $terminal_$dot) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // Lookahead tokens with no override in this class fall to the behaviour inherited from
        // StackState and State.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitDot($terminal_$dot);
    }public List<Object> stack() {
        // Walks the same five links as the visit methods but stops before the state under the
        // Expression, so only the six nodes of this shape are listed.
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        // Order is bottom-first, index 0 the Expression and index 5 this RPar; Arrays.asList gives
        // a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode());
    }
}
