/*
 * The same reduction as StateRPar113 for the stack expression, dot, identifier, left parenthesis,
 * argument list, right parenthesis. Here the handled lookaheads include Else and When in place of
 * Then, alongside Or, And, Plus, Minus, Star, Sl, a token named %, and Dot. For each, the six
 * nodes are passed to the factory's is rule, and the result goes to the state under the expression
 * through visitAtomicExpressionOfAny. The returned state is then asked to handle the lookahead.
 * stack() lists the six nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * The type nest fixes the shape of the stack under this state exactly as in StateRPar113. The two
 * classes differ only in which lookaheads get a handler here.
 */
public class StateRPar114 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {
    /**
     * Receives the shifted RPar and the argument-list state. Construction goes through the super
     * call and builds nothing.
     */
    public StateRPar114(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduce on Else: walk down to the expression, build is(e, dot, name, lpar, args, rpar), give
     * it to the state beneath e as an atomic expression, and forward Else to the state that comes
     * back. With args [a] and result v, the return value is
     * below.visitAtomicExpressionOfAny(v).visitElse(symbol).
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // Five getPrev steps down from here always reach the left expression.
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lpar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lpar.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        // left is the deepest of the six entries. The state under it is the one left once they are
        // popped, so it performs the goto.
        final StackState<Expression<?>, ? extends State> left = dot.getPrev();
        // Building the value must come before the goto, since the goto takes it as its argument.
        // The goto must come before forwarding Else, because this handler only reduces and relies
        // on the returned state to go on with Else.
        return left.getPrev().visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), identifier.getNode(), lpar.getNode(), args.getNode(), getNode())).visitElse(symbol);
    }

    /**
     * When gets the same treatment as Else: the closing parenthesis finishes the construct, so it
     * is reduced before When is forwarded.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lpar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lpar.getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        final StackState<Expression<?>, ? extends State> left = dot.getPrev();
        // Any UnexpectedInputException comes from the is rule, the goto or the forwarded
        // visitWhen. Nothing in this handler catches it.
        return left.getPrev().visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), identifier.getNode(), lpar.getNode(), args.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Or after the parenthesis: collapse the six entries into one atomic expression, then let the
     * state below take the Or.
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
     * And follows the identical path. Any difference in how And and Or bind is decided by the
     * returned states, since both reduce the same way here.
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
     * Plus, Minus, Star and Sl each reduce first and then call the matching visit method on the
     * returned state. The arithmetic symbol therefore meets the finished atomic expression rather
     * than the bare argument list.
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

    /**
     * Sl is reduced the same way, and its symbol object is passed on unchanged to visitSl on the
     * returned state.
     */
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
     * Handler for a generic Token annotated with the name %. After the reduction, the same Token
     * object is forwarded through visitToken.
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
     * A Dot right after the parenthesis reduces first. In e . f ( [x] ) . g, the parenthesised
     * part is one expression by the time the second dot is shifted.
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
     * Lists the six nodes from the expression up to the RPar, matching the is argument order, and
     * leaves the stack untouched. Arrays.asList gives a fixed-size list, so callers cannot append
     * or remove entries.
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
