/*
 * An LR parser state reached when a right parenthesis has just been shifted on top of the stack
 * sequence expression, dot, identifier, left parenthesis, argument list. It handles these
 * lookaheads: Then, Or, And, Plus, Minus, Star, Sl, a token named %, and Dot. For each one it
 * reduces the six stack entries through the factory's is rule and hands the result to the state
 * beneath the expression as an atomic expression. The state that comes back then handles the same
 * lookahead. stack() exposes the same six entries in order without reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters spell out the stack below this state link by link, with RPar on top
 * and the expression fifth below it. Because of this, each getPrev in the methods is typed and
 * needs no cast. The state under the expression is only known to be some State.
 */
public class StateRPar113 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {
    /**
     * The caller passes the RPar just read and the state whose node is the argument list. The
     * constructor does nothing beyond the super call, so no reduction happens here.
     */
    public StateRPar113(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduce on Then: the chain below gives the six nodes, the is rule builds one value from them
     * in source order, and the state under the expression moves on through
     * visitAtomicExpressionOfAny. For a stack e . name ( [a1, a2] ) with Then next, this yields v
     * = is(e, dot, name, lpar, [a1, a2], rpar), then S = below.visitAtomicExpressionOfAny(v), and
     * the result is S.visitThen(symbol).
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Walking five links down from here always ends on the left expression.
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lpar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lpar.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        // left is the deepest of the six entries. Its getPrev is the state exposed once they are
        // popped, so that is the state asked for the goto.
        final StackState<Expression<?>, ? extends State> left = dot.getPrev();
        // The reduction does not consume the lookahead. It is passed on unchanged after the goto,
        // so any further reductions or the shift of Then happen in the returned state.
        return left.getPrev().visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), identifier.getNode(), lpar.getNode(), args.getNode(), getNode())).visitThen(symbol);
    }

    /**
     * Or after the closing parenthesis ends the same construct: the six entries collapse into one
     * atomic expression before the Or reaches the state below.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lpar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lpar.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        final StackState<Expression<?>, ? extends State> left = dot.getPrev();
        return left.getPrev().visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), identifier.getNode(), lpar.getNode(), args.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And takes the same path as Or. Any difference in how the two bind is settled by the state
     * returned from the goto, since both reduce identically here.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lpar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lpar.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        final StackState<Expression<?>, ? extends State> left = dot.getPrev();
        return left.getPrev().visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), identifier.getNode(), lpar.getNode(), args.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star and Sl below each run the identical reduce-then-forward sequence. They
     * differ only in which visit method receives the symbol on the returned state.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lpar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lpar.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        final StackState<Expression<?>, ? extends State> left = dot.getPrev();
        return left.getPrev().visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), identifier.getNode(), lpar.getNode(), args.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lpar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lpar.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        final StackState<Expression<?>, ? extends State> left = dot.getPrev();
        return left.getPrev().visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), identifier.getNode(), lpar.getNode(), args.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lpar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lpar.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        final StackState<Expression<?>, ? extends State> left = dot.getPrev();
        return left.getPrev().visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), identifier.getNode(), lpar.getNode(), args.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lpar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lpar.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        final StackState<Expression<?>, ? extends State> left = dot.getPrev();
        return left.getPrev().visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), identifier.getNode(), lpar.getNode(), args.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * This overload receives a plain Token annotated with the name %, rather than a dedicated
     * symbol class. It still reduces first and then forwards that same token through visitToken.
     */
    @Override
    public State visitToken(@Named(value = "%") Token symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lpar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lpar.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        final StackState<Expression<?>, ? extends State> left = dot.getPrev();
        return left.getPrev().visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), identifier.getNode(), lpar.getNode(), args.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * A following Dot also triggers the reduction, so chained access groups to the left. For e . f
     * ( [x] ) . g, the first six entries become one atomic expression before the second dot is
     * shifted onto it.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lpar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lpar.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        final StackState<Expression<?>, ? extends State> left = dot.getPrev();
        return left.getPrev().visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), identifier.getNode(), lpar.getNode(), args.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the six stacked nodes bottom first, in the same order as the is arguments, without
     * changing parser state. The list comes from Arrays.asList, so it has a fixed size of six and
     * rejects add or remove.
     */
    public List<Object> stack() {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lpar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lpar.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        final StackState<Expression<?>, ? extends State> left = dot.getPrev();
        return Arrays.asList(left.getNode(), dot.getNode(), identifier.getNode(), lpar.getNode(), args.getNode(), getNode());
    }
}
