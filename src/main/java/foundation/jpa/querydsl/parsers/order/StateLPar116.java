/*
 * Parser state for a left parenthesis read after a Token. It has the same stack shape as
 * StateLPar11, but the state reached once the group's full expression is complete differs. Each
 * visit method pushes the incoming symbol as a new state above this one, passing the shared
 * OrderRules factory along, so the prev links form the parse stack. A finished ExpressionOfAny
 * leads to StateExpressionOfAny54; all other symbols lead to states shared with the sibling
 * parenthesis states. stack() returns the top two entries.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The type argument on prev requires the entry below to hold a Token, which the cast in stack()
 * counts on.
 */
public class StateLPar116 extends StackState<LPar, StackState<Token, ? extends State>> {

    public StateLPar116(
            OrderRules factory, LPar node, StackState<Token, ? extends State> prev
    ) {
        // Stores the parenthesis and the link below it; the constructor does no parsing.
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // StateExpressionOfAny54 is what sets this class apart from StateLPar11 and StateLPar117,
        // which send the same symbol to 15 and 55; the chosen state carries what opened the group
        // past the end of its expression.
        return new StateExpressionOfAny54(this.getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        // Case and the lower expression levels go to the same 3/4/5-numbered states as the other
        // Token- and Not-preceded parenthesis states, so the inner parse does not depend on the
        // opening context.
        return new StateCase3(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(this.getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(this.getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(this.getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(this.getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus5(this.getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // A nested left parenthesis is pushed as StateLPar5 above this one, so each open group has
        // its own stack entry.
        return new StateLPar5(this.getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // All five Token methods take the same Token type and differ only by their @Named value
        // ("count", "sum", "avg", "min", "max"), each with its own successor state.
        return new StateToken$$$$$$4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literal symbols become the node of their new state unchanged; anything without an
        // override here goes to the inherited visit methods.
        return new StateObject4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(this.getFactory(), symbol, this);
    }

    /**
     * Returns the preceding Token and this parenthesis as a two-element list.
     */
    public List<Object> stack() {
        // Instances built through this constructor always have a Token-holding StackState below
        // them, so this unchecked cast matches that type.
        @SuppressWarnings("unchecked")
        final StackState<Token, ? extends State> previous = (StackState<Token, ? extends State>) getPrev();
        // The result is a fixed-size Arrays.asList list: two elements, which cannot be added to or
        // removed.
        return Arrays.asList(previous.getNode(), this.getNode());
    }
}
