/*
 * Performs the same six-node reduction as its RPar sibling but for a different set of lookahead
 * tokens: this state reacts to a further RPar instead of When. With an Expression, a Dot, an
 * Identifier, an LPar, a List of Expressions and this RPar on the stack, each visit method walks
 * down to the state beneath them. It has the SelectRules factory's is method build one atomic
 * expression, feeds that to the lower state, and replays the lookahead token there. The stack
 * method lists the six nodes for inspection.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The nesting of StackState type arguments mirrors the stack from the top down: RPar, List, LPar,
 * Identifier, Dot, Expression, and finally an unknown lower state.
 */
public class StateRPar101 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {
    /**
     * The type of prev fixes the shape of the five entries below this RPar.
     */
    public StateRPar101(final SelectRules factory, final RPar node, final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        // The node and prev link are stored by StackState; every method below walks down from them
        // with getPrev.
        super(factory, node, prev);
    }

    /**
     * A second RPar arrives while this RPar is on top, so the inner parenthesised form must be
     * reduced before the second RPar can be shifted.
     */
    @Override
    public State visitRPar(final RPar $RPar) throws UnexpectedInputException {
        // $stack1 through $stack5 are the List, LPar, Identifier, Dot and Expression entries, each
        // typed by peeling one generic layer.
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        // $stack6 is below the Expression entry; continuing from it is what removes the six
        // entries from the active chain.
        final State $stack6 = $stack5.getPrev();
        // For input like (x.f(a)) the inner x.f(a) becomes is(x, dot, f, lpar, [a], rpar), the
        // result goes to $stack6, and only then is the second RPar visited on the returned state.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitRPar($RPar);
    }
    /**
     * Or after the RPar reduces the six entries the same way as visitRPar.
     */
    @Override
    public State visitOr(final Or $terminal_$or) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // The Or is replayed on the returned state, which holds the atomic expression on top
        // instead of the six raw entries.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitOr($terminal_$or);
    }
    /**
     * And triggers the identical reduction; nothing about the six nodes depends on which token
     * arrived.
     */
    @Override
    public State visitAnd(final And $terminal_$and) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // The same And object is forwarded after the reduction, so the lower state sees it as if
        // it had followed an atomic expression.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitAnd($terminal_$and);
    }
    /**
     * Plus after the RPar ends the form; the six nodes are combined before the Plus is considered.
     */
    @Override
    public State visitPlus(final Plus $terminal_$plus) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // Reduction comes first because the state that shifts the Plus expects an atomic
        // expression on top.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitPlus($terminal_$plus);
    }
    /**
     * Minus is handled exactly like Plus here.
     */
    @Override
    public State visitMinus(final Minus $terminal_$minus) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // visitMinus is sent to the returned state, not to this one, after the atomic expression
        // has been pushed.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitMinus($terminal_$minus);
    }
    /**
     * Star lookahead reduces the six entries into one atomic expression.
     */
    @Override
    public State visitStar(final Star $terminal_$star) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // The Star is then replayed on the new state unchanged.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitStar($terminal_$star);
    }
    /**
     * Sl lookahead follows the same reduce-then-replay path.
     */
    @Override
    public State visitSl(final Sl $terminal$sl) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // The same Sl instance is passed on after the reduction.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitSl($terminal$sl);
    }
    /**
     * The Token named "%" is handled like the symbol classes: reduce, then forward the same Token.
     */
    @Override
    public State visitToken$(@Named("%") final Token $terminal$$) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // visitToken$ runs on the returned state so the "%" token is matched against the reduced
        // stack.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitToken$($terminal$$);
    }
    /**
     * A Dot after the RPar reduces too, so in x.f(a).g the call form x.f(a) is built before the
     * following Dot is shifted.
     */
    @Override
    public State visitDot(final Dot $terminal_$dot) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        final State $stack6 = $stack5.getPrev();
        // Tokens with no override in this class go to the methods inherited from StackState and
        // State.
        return $stack6.visitAtomicExpressionOfAny(this.getFactory().is($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode())).visitDot($terminal_$dot);
    }public List<Object> stack() {
        // Only five links are walked here; the state under the Expression is not read, so the list
        // holds exactly the six nodes of this shape.
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $stack1 = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $stack2 = $stack1.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $stack3 = $stack2.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> $stack4 = $stack3.getPrev();
        final StackState<Expression<?>, ? extends State> $stack5 = $stack4.getPrev();
        // Bottom-first order matches the argument order given to is: index 0 the Expression, index
        // 5 this RPar, in a fixed-size list from Arrays.asList.
        return Arrays.asList($stack5.getNode(), $stack4.getNode(), $stack3.getNode(), $stack2.getNode(), $stack1.getNode(), this.getNode());
    }
}
