/*
 * Reduces a Minus followed by an expression to a unary expression in the parser state whose
 * lookahead set is widest among the Minus-prefixed states here. That set covers the comparison
 * symbols Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual and LtEqual, as well as RPar, Or,
 * And, Plus, Minus, Star, Sl and the % token. Every handler pops the Minus node held by the
 * previous state and this state's expression, and combines them with QueryFactory.is. It hands the
 * result to the state below the Minus via visitUnaryExpression, then visits the same lookahead on
 * the state that returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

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
 * The previous state is typed as a StackState holding a Minus, so getPrev().getNode() yields the
 * operator node and getPrev().getPrev() yields the state that was current before it.
 */
public class StateUnaryExpression8 extends StackState<Expression, StackState<Minus, ? extends State>> {
    public StateUnaryExpression8(QueryFactory factory, Expression node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // The unary expression is complete before Equal is seen by anyone. With a stack [S, Minus,
        // x], S.visitUnaryExpression(is(Minus, x)) yields the next state, and that state receives
        // Equal. The comparison's left operand is therefore the reduced unary expression, not bare
        // x.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // Is, like the other comparison symbols, is only forwarded here. This state never consumes
        // it, and the state reached after reduction handles it.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // Not is handled by the same reduction path as the comparison symbols around it.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // In also forwards unchanged after the reduction.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // Tilda takes the same reduction before being replayed.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // Gt, Lt, GtEqual and LtEqual, here and below, each repeat the same two-step pop, build
        // and replay sequence.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // RPar, Or and And are in the lookahead set here as in StateUnaryExpression40. The
        // comparison symbols above are what set this state apart from that one.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // The arithmetic operators reduce in the same way. Any further grouping of the resulting
        // unary expression is left to the state it is handed to.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // The % token reduces like the other symbols and is passed on as received.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitToken(symbol);
    }

    public List<Object> stack() {
        // Returns the Minus node then the expression, in stack order, as a fixed-size list from
        // Arrays.asList.
        StackState<Minus, ? extends State> stack1 = getPrev();
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
