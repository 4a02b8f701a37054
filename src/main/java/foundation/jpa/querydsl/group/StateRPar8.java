/*
 * Turns a parenthesised boolean condition, once closed, into a single object when a follower
 * symbol is seen. Each visit method reaches the condition and the opening parenthesis by following
 * getPrev twice from itself. It gives the three nodes to the shared GroupFactory in source order
 * and pushes the result onto the state beneath the opening parenthesis with visitObject. The
 * follower is then sent again to the state returned by that push, so reducing always happens
 * before the follower is shifted. The set of followers differs from the argument-list variant:
 * here the boolean connectives are accepted and Comma is not.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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
 * Closing parenthesis of a parenthesised condition that stands on the right of a comparison: the
 * parenthesis, the condition and this reduce to one object through the factory, and the symbol that
 * follows is replayed on the state below the opening parenthesis.
 */
public class StateRPar8 extends StackState<RPar, StackState<BooleanExpression, StackState<LPar, ? extends State>>> {
    /**
     * The expected layout is fixed by the type: condition directly below, opening parenthesis
     * below that; a stack built any other way cannot be passed in.
     */
    public StateRPar8(GroupFactory factory, RPar node, StackState<BooleanExpression, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Nested groups unwind one level per closing parenthesis: this call reduces the innermost
     * group, and the replayed RPar then closes the enclosing one.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<BooleanExpression, StackState<LPar, ? extends State>> condition = getPrev();
        StackState<LPar, ? extends State> lPar = condition.getPrev();
        // After visitObject the three popped links are no longer referenced from the returned
        // state, so the group is represented only by the factory's result from here on.
        State outer = lPar.getPrev();
        return outer.visitObject(getFactory().is(lPar.getNode(), condition.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * Or is accepted here but Comma has no override, so a group on the right of a comparison can
     * be followed by a further condition but not by another argument.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<BooleanExpression, StackState<LPar, ? extends State>> condition = getPrev();
        StackState<LPar, ? extends State> lPar = condition.getPrev();
        State outer = lPar.getPrev();
        return outer.visitObject(getFactory().is(lPar.getNode(), condition.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And is handled in the same way as Or; which of the two binds more tightly is decided by the
     * states that receive the replayed symbol, not here.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<BooleanExpression, StackState<LPar, ? extends State>> condition = getPrev();
        StackState<LPar, ? extends State> lPar = condition.getPrev();
        State outer = lPar.getPrev();
        return outer.visitObject(getFactory().is(lPar.getNode(), condition.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Arithmetic followers also trigger the reduction, so the reduced group can take part in
     * arithmetic through the state it is pushed onto.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<BooleanExpression, StackState<LPar, ? extends State>> condition = getPrev();
        StackState<LPar, ? extends State> lPar = condition.getPrev();
        State outer = lPar.getPrev();
        return outer.visitObject(getFactory().is(lPar.getNode(), condition.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<BooleanExpression, StackState<LPar, ? extends State>> condition = getPrev();
        StackState<LPar, ? extends State> lPar = condition.getPrev();
        State outer = lPar.getPrev();
        return outer.visitObject(getFactory().is(lPar.getNode(), condition.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<BooleanExpression, StackState<LPar, ? extends State>> condition = getPrev();
        StackState<LPar, ? extends State> lPar = condition.getPrev();
        State outer = lPar.getPrev();
        return outer.visitObject(getFactory().is(lPar.getNode(), condition.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<BooleanExpression, StackState<LPar, ? extends State>> condition = getPrev();
        StackState<LPar, ? extends State> lPar = condition.getPrev();
        State outer = lPar.getPrev();
        return outer.visitObject(getFactory().is(lPar.getNode(), condition.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The percent sign arrives as a generic Token, distinguished only by the Named annotation,
     * rather than as its own symbol class.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<BooleanExpression, StackState<LPar, ? extends State>> condition = getPrev();
        StackState<LPar, ? extends State> lPar = condition.getPrev();
        State outer = lPar.getPrev();
        return outer.visitObject(getFactory().is(lPar.getNode(), condition.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Dot reduces the group first, so whatever follows the Dot applies to the reduced object
     * rather than to the closing parenthesis.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<BooleanExpression, StackState<LPar, ? extends State>> condition = getPrev();
        StackState<LPar, ? extends State> lPar = condition.getPrev();
        State outer = lPar.getPrev();
        return outer.visitObject(getFactory().is(lPar.getNode(), condition.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Three entries in stack order, the opening parenthesis at index zero and this closing
     * parenthesis last; the list is fixed-size.
     */
    public List<Object> stack() {
        StackState<BooleanExpression, StackState<LPar, ? extends State>> condition = getPrev();
        StackState<LPar, ? extends State> lPar = condition.getPrev();
        return Arrays.asList(lPar.getNode(), condition.getNode(), getNode());
    }
}
